/*
 * Maps names to positions in fixed int arrays. Each int constant named Prefix_suffix is an index
 * into the int[] field named Prefix, and the arrays hold the values those indices select. For
 * example, EditTextLayout_pageType is 16 and EditTextLayout has 17 entries, so the constant picks
 * the last value, 2130969565. The class runs no logic and keeps no state beyond these static
 * fields, so there is no call order to respect. The one coupling is that a constant stays correct
 * only while its array keeps the same order and length. Many arrays, such as ActionBar or Toolbar,
 * have no index constant in this class at all.
 */
package cn.calberen.guard;

/**
 * Declared final and given only static members. With no constructor written, Java still supplies a
 * public no-argument one, but an instance would hold nothing, so every field is read through the
 * class itself. The int constants come first and the arrays after them. Within each block, names
 * run in character-code order rather than by index value.
 */
public final class R$styleable {
    /**
     * Like every int field here, this is a compile-time constant, so javac copies the 0 into each
     * class that reads it. Changing the value here does not reach classes compiled earlier until
     * they are compiled again. It indexes the one-entry BasePasswordEditText array, where 0 is the
     * only in-bounds position.
     */
    public static final int BasePasswordEditText_toggleEnabled = 0;

    /**
     * Selects CircleImageView[0], 2130968796. Any other value would throw
     * ArrayIndexOutOfBoundsException on that one-entry array.
     */
    public static final int CircleImageView_circleImageRadius = 0;

    /**
     * This and the next two constants cover indices 0, 1 and 2 of the three-entry
     * ContinueWithTextView array in order. ContinueWithTextView_middleTextSize therefore picks
     * 2130969473, its last entry.
     */
    public static final int ContinueWithTextView_middleText = 0;

    public static final int ContinueWithTextView_middleTextColor = 1;

    public static final int ContinueWithTextView_middleTextSize = 2;

    /**
     * CountryCodePicker has three entries, and its three constants map 0 to 2130969673, 1 to
     * 2130969676 and 2 to 2130969680. Every position in this group has a name, so no literal index
     * is ever needed for it.
     */
    public static final int CountryCodePicker_showCountryName = 0;

    public static final int CountryCodePicker_showFlag = 1;

    public static final int CountryCodePicker_showRightArrow = 2;

    /**
     * The EditTextLayout constants are declared by name, not by index, so this first one is index
     * 2, value 16843088. By index the order runs textSize 0, textColor 1, hint 2, maxLines 3, then
     * singleLine 5. When matching a constant to an entry, read its number, never its place in the
     * declarations.
     */
    public static final int EditTextLayout_android_hint = 2;

    public static final int EditTextLayout_android_maxLines = 3;

    public static final int EditTextLayout_android_singleLine = 5;

    public static final int EditTextLayout_android_textColor = 1;

    /**
     * Index 0 holds 16842901, the same value at the same position as
     * FeedbackDescriptionEditText[0] and PrivacyConfirmBox[0]. Those three groups therefore agree
     * on 0 for their _android_textSize constants. Their _android_textColor constants likewise all
     * equal 1, because each array holds 16842904 at index 1.
     */
    public static final int EditTextLayout_android_textSize = 0;

    /**
     * EditTextLayout positions 4 (16843092) and 6 (16843296) have no constant in this class. As a
     * result the named indices jump from 3 to 5 and from 5 to 7, and reading either unnamed entry
     * takes a literal index. Index 7 holds 2130968804.
     */
    public static final int EditTextLayout_clearAllEnabled = 7;

    /**
     * This name has no android_ part, unlike the five such constants before it, yet it indexes the
     * same array: position 8, value 2130969064.
     */
    public static final int EditTextLayout_enabled = 8;

    public static final int EditTextLayout_errorEnabled = 9;

    public static final int EditTextLayout_errorHeight = 10;

    public static final int EditTextLayout_errorTextSize = 11;

    public static final int EditTextLayout_hintColor = 12;

    public static final int EditTextLayout_hintMode = 13;

    public static final int EditTextLayout_inputHeight = 14;

    /**
     * Selects EditTextLayout[15], 2130969364, the second-to-last entry.
     */
    public static final int EditTextLayout_leftIconDrawable = 15;

    /**
     * The highest EditTextLayout index, since the array has 17 entries numbered 0 to 16. A value
     * of 17 or more would fall outside it.
     */
    public static final int EditTextLayout_pageType = 16;

    /**
     * FeedbackDescriptionEditText repeats the first six values of EditTextLayout at positions 0 to
     * 5, and every one of its eight positions is named. So this constant, like
     * EditTextLayout_android_hint, selects 16843088. Its _android_singleLine constant is also 5 in
     * both groups.
     */
    public static final int FeedbackDescriptionEditText_android_hint = 2;

    /**
     * Index 4 holds 16843092, the same value EditTextLayout carries without a constant at its own
     * index 4.
     */
    public static final int FeedbackDescriptionEditText_android_lines = 4;

    public static final int FeedbackDescriptionEditText_android_maxLines = 3;

    public static final int FeedbackDescriptionEditText_android_singleLine = 5;

    public static final int FeedbackDescriptionEditText_android_textColor = 1;

    public static final int FeedbackDescriptionEditText_android_textSize = 0;

    public static final int FeedbackDescriptionEditText_hintTextColor = 6;

    /**
     * The last of the eight entries, 2130969458. Positions 6 and 7 are the only values in this
     * array that never occur in EditTextLayout.
     */
    public static final int FeedbackDescriptionEditText_maxNumberOfWords = 7;

    /**
     * GetVerifyCodeButton has ten entries but names only positions 5 to 9. Entries 0 to 4,
     * 2130969179 through 2130969183, have no constant in this class. This one picks 2130969957.
     */
    public static final int GetVerifyCodeButton_verifyAuthType = 5;

    public static final int GetVerifyCodeButton_verifyAutoGetCode = 6;

    public static final int GetVerifyCodeButton_verifyCodeType = 7;

    public static final int GetVerifyCodeButton_verifyCountDownTip = 8;

    /**
     * Index 9 is the array's last slot, 2130969961. A value of 10 or more would be out of bounds.
     */
    public static final int GetVerifyCodeButton_verifyEnableTextColor = 9;

    /**
     * GoLoginTipsText, GoMFABindButton and GoOtherMFAVerifyButton are each one-entry arrays, so
     * their constants are all 0. They differ only in which array they index: 2130968950,
     * 2130968958 and 2130968959 respectively.
     */
    public static final int GoLoginTipsText_countDownTime = 0;

    public static final int GoMFABindButton_currentMfaBindType = 0;

    public static final int GoOtherMFAVerifyButton_currentMfaVerifyType = 0;

    /**
     * LetterSideBar's eleven constants cover indices 0 through 10 with no gap. Their name order
     * matches their index order, so the last one, LetterSideBar_showTextDialog, reaches
     * 2130969686.
     */
    public static final int LetterSideBar_dialogTextBackground = 0;

    public static final int LetterSideBar_dialogTextBackgroundHeight = 1;

    public static final int LetterSideBar_dialogTextBackgroundWidth = 2;

    public static final int LetterSideBar_dialogTextColor = 3;

    public static final int LetterSideBar_dialogTextSize = 4;

    public static final int LetterSideBar_letterBackground = 5;

    public static final int LetterSideBar_letterTextArray = 6;

    public static final int LetterSideBar_letterTextColor = 7;

    public static final int LetterSideBar_letterTextSelectColor = 8;

    public static final int LetterSideBar_letterTextSize = 9;

    public static final int LetterSideBar_showTextDialog = 10;

    /**
     * LoadingButton has two entries, both named: 16843041 at 0 and 2130969394 at 1.
     */
    public static final int LoadingButton_android_tint = 0;

    public static final int LoadingButton_loadingLocation = 1;

    /**
     * LoginContainer, RegisterContainer and SocialBindContainer are three separate arrays, each
     * holding the single value 2130969949, and each has a _type constant of 0. Because the arrays
     * are distinct objects, comparing any two with == gives false, while Arrays.equals gives true.
     */
    public static final int LoginContainer_type = 0;

    /**
     * LoginMethodTab and RegisterMethodTab likewise each hold only 2130969250. This constant and
     * RegisterMethodTab_itemGravity are therefore both 0.
     */
    public static final int LoginMethodTab_itemGravity = 0;

    public static final int MFABaseButton_mfaType = 0;

    public static final int MFAFaceView_mfaFaceType = 0;

    /**
     * These are indices 0 to 2 of the three-entry MFAListView array, in declaration order:
     * 2130969467, 2130969468 and 2130969469.
     */
    public static final int MFAListView_mfaListTitleText = 0;

    public static final int MFAListView_mfaListTitleTextColor = 1;

    public static final int MFAListView_mfaListTitleTextSize = 2;

    public static final int MandatoryField_asteriskPosition = 0;

    public static final int MaskLabel_maskLength = 0;

    /**
     * Both entries of PhoneNumberEditText are named: 0 selects 2130969032 and 1 selects
     * 2130969672.
     */
    public static final int PhoneNumberEditText_dividerPattern = 0;

    public static final int PhoneNumberEditText_showCountryCodePicker = 1;

    /**
     * The PrivacyConfirmBox constants name ten of its eleven positions. Index 4, value 2130968765,
     * has none, which is why PrivacyConfirmBox_button is 3 but PrivacyConfirmBox_dialogMessage is
     * 5. This constant selects 16843087.
     */
    public static final int PrivacyConfirmBox_android_text = 2;

    public static final int PrivacyConfirmBox_android_textColor = 1;

    public static final int PrivacyConfirmBox_android_textSize = 0;

    public static final int PrivacyConfirmBox_button = 3;

    public static final int PrivacyConfirmBox_dialogMessage = 5;

    public static final int PrivacyConfirmBox_isRememberSate = 6;

    public static final int PrivacyConfirmBox_isRound = 7;

    public static final int PrivacyConfirmBox_isShowInternal = 8;

    public static final int PrivacyConfirmBox_linkTextColor = 9;

    /**
     * The top index of the eleven-entry array, value 2130969950.
     */
    public static final int PrivacyConfirmBox_uncheckedColor = 10;

    /**
     * PushLoginButton holds 2130969606 and PushLoginText holds 2130969605. Each array has a single
     * entry, so both constants are 0.
     */
    public static final int PushLoginButton_pushLoginType = 0;

    public static final int PushLoginText_pushLoginTextType = 0;

    public static final int RecoveryCodeEditText_copyEnabled = 0;

    public static final int RegisterContainer_type = 0;

    public static final int RegisterMethodTab_itemGravity = 0;

    public static final int SocialBindContainer_type = 0;

    /**
     * SocialLoginListView has four entries and VerticalSocialLoginListView has three. They share
     * 2130969395, 2130969684 and 2130969708, but SocialLoginListView puts 2130969681 at index 1.
     * As a result, showSocialTitle is 2 here and 1 in the vertical group, and socialTitle is 3
     * here and 2 there. A constant from one of these groups does not fit the other; only
     * loginSource, 0 in both, matches.
     */
    public static final int SocialLoginListView_loginSource = 0;

    /**
     * Index 1 holds 2130969681, the one value this group has that VerticalSocialLoginListView
     * lacks.
     */
    public static final int SocialLoginListView_showSingleLine = 1;

    public static final int SocialLoginListView_showSocialTitle = 2;

    public static final int SocialLoginListView_socialTitle = 3;

    /**
     * TitleLayout's fourteen constants run from 0 to 13 without gaps, matching the fourteen array
     * entries. Index 0 is 2130968761, and TitleLayout_titleTextSize at 13 is 2130969911.
     */
    public static final int TitleLayout_checkNetWork = 0;

    public static final int TitleLayout_onlyCheckNetWork = 1;

    public static final int TitleLayout_showBackIcon = 2;

    public static final int TitleLayout_showSkipIcon = 3;

    public static final int TitleLayout_showSkipText = 4;

    public static final int TitleLayout_showTitleText = 5;

    public static final int TitleLayout_skipText = 6;

    public static final int TitleLayout_skipTextBold = 7;

    public static final int TitleLayout_skipTextColor = 8;

    public static final int TitleLayout_skipTextSize = 9;

    public static final int TitleLayout_titleText = 10;

    public static final int TitleLayout_titleTextBold = 11;

    public static final int TitleLayout_titleTextColor = 12;

    public static final int TitleLayout_titleTextSize = 13;

    /**
     * There are seven constants for the seven VerifyCodeEditText entries. For example,
     * VerifyCodeEditText_codeMode is 4 and selects 2130968820, and VerifyCodeEditText_hyphen is 6,
     * the last entry, 2130969211.
     */
    public static final int VerifyCodeEditText_autoLogin = 0;

    public static final int VerifyCodeEditText_boxHeight = 1;

    public static final int VerifyCodeEditText_boxSpacing = 2;

    public static final int VerifyCodeEditText_boxWidth = 3;

    public static final int VerifyCodeEditText_codeMode = 4;

    public static final int VerifyCodeEditText_digit = 5;

    public static final int VerifyCodeEditText_hyphen = 6;

    /**
     * This equals SocialLoginListView_loginSource, 0, because both arrays start with 2130969395.
     */
    public static final int VerticalSocialLoginListView_loginSource = 0;

    public static final int VerticalSocialLoginListView_showSocialTitle = 1;

    public static final int VerticalSocialLoginListView_socialTitle = 2;

    /**
     * From here on the fields are int arrays. The final keyword fixes only the reference: the
     * elements can still be assigned, and every reader shares the same array object, so a write
     * would be seen everywhere. Readers must therefore treat these arrays as read-only. Unlike the
     * int constants, the arrays are not inlined into callers; each is built once, when the class
     * is initialized. ActionBar has 29 entries, indices 0 to 28, and no index constant in this
     * class.
     */
    public static final int[] ActionBar = new int[] {
        2130968652, 2130968659, 2130968660, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968968,
        2130969025, 2130969026, 2130969058, 2130969190, 2130969198, 2130969206, 2130969207, 2130969212, 2130969231, 2130969258,
        2130969396, 2130969537, 2130969595, 2130969603, 2130969604, 2130969754, 2130969758, 2130969895, 2130969912
    };

    /**
     * A one-entry array. Its value, 16842931, is also entry 0 of CoordinatorLayout_Layout,
     * LinearLayoutCompat_Layout and NavigationView, so sharing a value does not make the arrays
     * interchangeable.
     */
    public static final int[] ActionBarLayout = new int[] { 16842931 };

    public static final int[] ActionMenuItemView = new int[] { 16843071 };

    /**
     * A zero-length array with no valid index. Any indexed read throws
     * ArrayIndexOutOfBoundsException, while a loop over it runs zero times. AppCompatEmojiHelper
     * is the only other empty array here.
     */
    public static final int[] ActionMenuView = new int[0];

    /**
     * Five of its six values also occur in ActionBar, but at other positions. For example,
     * 2130969190 is ActionMode[3] but ActionBar[13]. The value 2130968819 at index 2 is not in
     * ActionBar at all.
     */
    public static final int[] ActionMode = new int[] { 2130968652, 2130968659, 2130968819, 2130969190, 2130969758, 2130969912 };

    public static final int[] ActivityChooserView = new int[] { 2130969090, 2130969237 };

    public static final int[] AlertDialog = new int[] {
        16842994, 2130968729, 2130968732, 2130969383, 2130969384, 2130969532, 2130969687, 2130969696
    };

    /**
     * Holds exactly the same six values, in the same order, as StateListDrawable further down. The
     * two are still separate arrays, so a write to one would not show in the other.
     */
    public static final int[] AnimatedStateListDrawableCompat = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    public static final int[] AnimatedStateListDrawableItem = new int[] { 16842960, 16843161 };

    public static final int[] AnimatedStateListDrawableTransition = new int[] { 16843161, 16843849, 16843850, 16843851 };

    public static final int[] AppBarLayout = new int[] {
        16842964, 16843919, 16844096, 2130969058, 2130969091, 2130969370, 2130969371, 2130969372, 2130969744
    };

    public static final int[] AppBarLayoutStates = new int[] { 2130969735, 2130969736, 2130969740, 2130969741 };

    public static final int[] AppBarLayout_Layout = new int[] { 2130969360, 2130969361, 2130969362 };

    /**
     * The second empty array. Its length is 0, so iterating over it yields nothing and indexing it
     * fails.
     */
    public static final int[] AppCompatEmojiHelper = new int[0];

    public static final int[] AppCompatImageView = new int[] { 16843033, 2130969723, 2130969892, 2130969893 };

    public static final int[] AppCompatSeekBar = new int[] { 16843074, 2130969886, 2130969887, 2130969888 };

    public static final int[] AppCompatTextHelper = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

    public static final int[] AppCompatTextView = new int[] {
        16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130969039, 2130969040, 2130969041, 2130969042,
        2130969044, 2130969045, 2130969046, 2130969047, 2130969062, 2130969125, 2130969161, 2130969170, 2130969288, 2130969374,
        2130969803, 2130969859
    };

    /**
     * Has 127 entries, indices 0 to 126, with values increasing from start to end. No constant in
     * this class indexes it.
     */
    public static final int[] AppCompatTheme = new int[] {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
        2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
        2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
        2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968619, 2130968620, 2130968621, 2130968622, 2130968643,
        2130968698, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968734, 2130968735, 2130968762, 2130968774,
        2130968833, 2130968834, 2130968835, 2130968837, 2130968838, 2130968839, 2130968840, 2130968865, 2130968867, 2130968889,
        2130968934, 2130969015, 2130969017, 2130969023, 2130969028, 2130969034, 2130969051, 2130969052, 2130969055, 2130969056,
        2130969057, 2130969206, 2130969225, 2130969379, 2130969380, 2130969381, 2130969382, 2130969385, 2130969386, 2130969387,
        2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969566, 2130969567, 2130969568, 2130969594,
        2130969596, 2130969613, 2130969615, 2130969616, 2130969617, 2130969646, 2130969649, 2130969650, 2130969651, 2130969711,
        2130969712, 2130969765, 2130969826, 2130969828, 2130969829, 2130969830, 2130969832, 2130969833, 2130969834, 2130969835,
        2130969847, 2130969848, 2130969916, 2130969917, 2130969919, 2130969920, 2130969964, 2130969978, 2130969979, 2130969980,
        2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987
    };

    public static final int[] AuthContainer = new int[] { 2130968641 };

    public static final int[] Badge = new int[] {
        2130968653, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130968672,
        2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130969208, 2130969209, 2130969454, 2130969544, 2130969546,
        2130969962, 2130969963
    };

    /**
     * Read at index 0 through BasePasswordEditText_toggleEnabled. Its only value is 2130969914.
     */
    public static final int[] BasePasswordEditText = new int[] { 2130969914 };

    public static final int[] BaseProgressIndicator = new int[] {
        16843065, 2130969195, 2130969232, 2130969476, 2130969668, 2130969674, 2130969928, 2130969931, 2130969936
    };

    public static final int[] BottomAppBar = new int[] {
        2130968618, 2130968661, 2130969058, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
        2130969199, 2130969463, 2130969536, 2130969558, 2130969560, 2130969561, 2130969627
    };

    public static final int[] BottomNavigationView = new int[] { 16843072, 2130968909, 2130969252 };

    /**
     * Entries 14 to 20 of this 24-entry array are the same seven values, in the same order, that
     * make up Insets. The value 2130969401 therefore sits at index 14 here but at index 0 in
     * Insets, so a position means something only together with the array it came from.
     */
    public static final int[] BottomSheetBehavior_Layout = new int[] {
        16843039, 16843040, 16843840, 2130968661, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968690,
        2130968691, 2130968692, 2130968693, 2130969178, 2130969401, 2130969402, 2130969403, 2130969558, 2130969560, 2130969561,
        2130969564, 2130969655, 2130969663, 2130969667
    };

    public static final int[] ButtonBarLayout = new int[] { 2130968623 };

    public static final int[] Capability = new int[] { 2130969612, 2130969666 };

    public static final int[] CardView = new int[] {
        16843071, 16843072, 2130968738, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968925, 2130968926,
        2130968928, 2130968929, 2130968931
    };

    public static final int[] CheckedTextView = new int[] { 16843016, 2130968758, 2130968759, 2130968760 };

    public static final int[] Chip = new int[] {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968766, 2130968767, 2130968771, 2130968772,
        2130968775, 2130968776, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785,
        2130968790, 2130968791, 2130968792, 2130968794, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817,
        2130968818, 2130969075, 2130969196, 2130969213, 2130969217, 2130969632, 2130969655, 2130969663, 2130969678, 2130969849,
        2130969865
    };

    public static final int[] ChipGroup = new int[] {
        2130968764, 2130968786, 2130968787, 2130968788, 2130969652, 2130969697, 2130969698
    };

    public static final int[] CircleImageView = new int[] { 2130968796 };

    public static final int[] CircularProgressIndicator = new int[] { 2130969233, 2130969235, 2130969236 };

    public static final int[] ClockFaceView = new int[] { 2130968808, 2130968811 };

    public static final int[] ClockHandView = new int[] { 2130968809, 2130969434, 2130969653 };

    public static final int[] CollapsingToolbarLayout = new int[] {
        2130968824, 2130968825, 2130968826, 2130968932, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
        2130969099, 2130969100, 2130969108, 2130969172, 2130969457, 2130969640, 2130969642, 2130969745, 2130969895, 2130969897,
        2130969898, 2130969905, 2130969910, 2130969915
    };

    public static final int[] CollapsingToolbarLayout_Layout = new int[] { 2130969298, 2130969299 };

    public static final int[] ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968624, 2130969280 };

    public static final int[] CompoundButton = new int[] { 16843015, 2130968726, 2130968736, 2130968737 };

    public static final int[] Constraint = new int[] {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
        16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968679,
        2130968680, 2130968681, 2130968757, 2130968914, 2130968915, 2130969038, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
        2130969152, 2130969153, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969186, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
        2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
        2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
        2130969353, 2130969354, 2130969355, 2130969358, 2130969363, 2130969526, 2130969527, 2130969574, 2130969581, 2130969587, 2130969607, 2130969608, 2130969609, 2130969939, 2130969941, 2130969943, 2130969969
    };

    public static final int[] ConstraintLayout_Layout = new int[] {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
        16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968679, 2130968680, 2130968681, 2130968757, 2130968799,
        2130968800, 2130968801, 2130968802, 2130968803, 2130968911, 2130968914, 2130968915, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
        2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969186, 2130969292, 2130969300,
        2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
        2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
        2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
        2130969343, 2130969344, 2130969345, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969358, 2130969359,
        2130969363
    };

    public static final int[] ConstraintLayout_placeholder = new int[] { 2130968917, 2130969586 };

    /**
     * ConstraintSet has 16843189 and 16843190 at indices 13 and 14, which Constraint lacks. From
     * there on the two arrays are out of step: 16843551 is Constraint[13] but ConstraintSet[15].
     */
    public static final int[] ConstraintSet = new int[] {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190,
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628,
        2130968631, 2130968679, 2130968680, 2130968681, 2130968757, 2130968910, 2130968914, 2130968915, 2130969013, 2130969038, 2130969141, 2130969142, 2130969143,
        2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969155, 2130969156, 2130969157,
        2130969158, 2130969159, 2130969186, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
        2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
        2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
        2130969337, 2130969338, 2130969339, 2130969340, 2130969342, 2130969343, 2130969344, 2130969345, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
        2130969352, 2130969353, 2130969354, 2130969355, 2130969358, 2130969363, 2130969526, 2130969527, 2130969574, 2130969581, 2130969587, 2130969609, 2130969941,
        2130969943
    };

    public static final int[] ContinueWithTextView = new int[] { 2130969471, 2130969472, 2130969473 };

    public static final int[] CoordinatorLayout = new int[] { 2130969279, 2130969743 };

    public static final int[] CoordinatorLayout_Layout = new int[] {
        16842931, 2130969295, 2130969296, 2130969297, 2130969346, 2130969356, 2130969357
    };

    public static final int[] CountryCodePicker = new int[] { 2130969673, 2130969676, 2130969680 };

    public static final int[] CustomAttribute = new int[] {
        2130968640, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968969, 2130968970, 2130968971, 2130969465
    };

    public static final int[] DrawerArrowToggle = new int[] {
        2130968637, 2130968638, 2130968678, 2130968832, 2130969043, 2130969177, 2130969710, 2130969871
    };

    /**
     * Its single value, 2130969058, also appears in several other arrays at nonzero positions. For
     * example, it is at index 12 in ActionBar, 3 in AppBarLayout, 4 in FloatingActionButton and 6
     * in SnackbarLayout.
     */
    public static final int[] DrawerLayout = new int[] { 2130969058 };

    /**
     * Read through the EditTextLayout_ constants above; all 17 positions except 4 and 6 have one.
     * Inserting or removing an entry here would shift every later index. The matching constants
     * would then have to change as well, along with any code compiled against them.
     */
    public static final int[] EditTextLayout = new int[] {
        16842901, 16842904, 16843088, 16843091, 16843092, 16843101, 16843296, 2130968804, 2130969064, 2130969080, 2130969081, 2130969088, 2130969201, 2130969203, 2130969238, 2130969364,
        2130969565
    };

    public static final int[] ExtendedFloatingActionButton = new int[] { 2130968823, 2130969058, 2130969101, 2130969102, 2130969196, 2130969678, 2130969689 };

    public static final int[] ExtendedFloatingActionButton_Behavior_Layout = new int[] { 2130968682, 2130968683 };

    public static final int[] FeedbackDescriptionEditText = new int[] {
        16842901, 16842904, 16843088, 16843091, 16843092, 16843101, 2130969205, 2130969458
    };

    public static final int[] FloatingActionButton = new int[] {
        16842766, 2130968661, 2130968662, 2130968697, 2130969058, 2130969075, 2130969116, 2130969117, 2130969196, 2130969210, 2130969456, 2130969601, 2130969632, 2130969655, 2130969663, 2130969678, 2130969953
    };

    public static final int[] FloatingActionButton_Behavior_Layout = new int[] { 2130968682 };

    public static final int[] FlowLayout = new int[] { 2130969269, 2130969375 };

    public static final int[] FontFamily = new int[] { 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168 };

    public static final int[] FontFamilyFont = new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969160, 2130969169, 2130969170, 2130969171, 2130969948
    };

    public static final int[] ForegroundLinearLayout = new int[] { 16843017, 16843264, 2130969174 };

    public static final int[] Fragment = new int[] { 16842755, 16842960, 16842961 };

    public static final int[] FragmentContainerView = new int[] { 16842755, 16842961 };

    /**
     * The first five values, 2130969179 through 2130969183, are consecutive and have no name in
     * this class. The named positions begin at 5.
     */
    public static final int[] GetVerifyCodeButton = new int[] {
        2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961
    };

    public static final int[] GoLoginTipsText = new int[] { 2130968950 };

    public static final int[] GoMFABindButton = new int[] { 2130968958 };

    public static final int[] GoOtherMFAVerifyButton = new int[] { 2130968959 };

    public static final int[] GradientColor = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int[] GradientColorItem = new int[] { 16843173, 16844052 };

    public static final int[] ImageFilterView = new int[] {
        2130968626, 2130968694, 2130968719, 2130968933, 2130968957, 2130969226, 2130969227, 2130969228, 2130969229, 2130969556,
        2130969634, 2130969635, 2130969637, 2130969971
    };

    public static final int[] Insets = new int[] { 2130969401, 2130969402, 2130969403, 2130969558, 2130969560, 2130969561, 2130969564 };

    public static final int[] KeyAttribute = new int[] {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130968961, 2130969175, 2130969526, 2130969528, 2130969939, 2130969941, 2130969943
    };

    public static final int[] KeyCycle = new int[] {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968961, 2130969175, 2130969526, 2130969528, 2130969941,
        2130969943, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977
    };

    public static final int[] KeyPosition = new int[] {
        2130968961, 2130969038, 2130969175, 2130969277, 2130969528, 2130969574, 2130969576, 2130969577, 2130969578, 2130969579,
        2130969699, 2130969941
    };

    public static final int[] KeyTimeCycle = new int[] {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
        2130968961, 2130969175, 2130969526, 2130969528, 2130969941, 2130969943, 2130969972, 2130969973, 2130969974, 2130969975,
        2130969976
    };

    public static final int[] KeyTrigger = new int[] {
        2130969175, 2130969528, 2130969529, 2130969530, 2130969547, 2130969549, 2130969550, 2130969945, 2130969946, 2130969947,
        2130969966, 2130969967, 2130969968
    };

    public static final int[] Layout = new int[] {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968679,
        2130968680, 2130968681, 2130968757, 2130968914, 2130968915, 2130969186, 2130969300, 2130969301, 2130969302, 2130969303,
        2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
        2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
        2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
        2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
        2130969345, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
        2130969358, 2130969363, 2130969455, 2130969460, 2130969475, 2130969479
    };

    public static final int[] LetterSideBar = new int[] {
        2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
        2130969686
    };

    public static final int[] LinearLayoutCompat = new int[] {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969026, 2130969031, 2130969461, 2130969675
    };

    public static final int[] LinearLayoutCompat_Layout = new int[] { 16842931, 16842996, 16842997, 16843137 };

    public static final int[] LinearProgressIndicator = new int[] { 2130969230, 2130969234 };

    public static final int[] ListPopupWindow = new int[] { 16843436, 16843437 };

    public static final int[] LoadingButton = new int[] { 16843041, 2130969394 };

    public static final int[] LoadingImageView = new int[] { 2130968795, 2130969223, 2130969224 };

    public static final int[] LoginContainer = new int[] { 2130969949 };

    public static final int[] LoginMethodTab = new int[] { 2130969250 };

    public static final int[] MFABaseButton = new int[] { 2130969470 };

    public static final int[] MFAFaceView = new int[] { 2130969466 };

    public static final int[] MFAListView = new int[] { 2130969467, 2130969468, 2130969469 };

    public static final int[] MandatoryField = new int[] { 2130968639 };

    public static final int[] MaskLabel = new int[] { 2130969404 };

    public static final int[] MaterialAlertDialog = new int[] { 2130968654, 2130968655, 2130968656, 2130968657 };

    public static final int[] MaterialAlertDialogTheme = new int[] { 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411 };

    public static final int[] MaterialAutoCompleteTextView = new int[] { 16843296, 16843916, 2130969692, 2130969693, 2130969694, 2130969695 };

    public static final int[] MaterialButton = new int[] {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968943, 2130969058, 2130969212, 2130969214, 2130969215, 2130969216, 2130969218, 2130969219,
        2130969632, 2130969655, 2130969663, 2130969746, 2130969747, 2130969913
    };

    public static final int[] MaterialButtonToggleGroup = new int[] { 16842766, 2130968763, 2130969652, 2130969698 };

    public static final int[] MaterialCalendar = new int[] {
        16843277, 2130968974, 2130968975, 2130968976, 2130968977, 2130969542, 2130969614, 2130969988, 2130969989, 2130969990
    };

    public static final int[] MaterialCalendarItem = new int[] {
        16843191, 16843192, 16843193, 16843194, 2130969249, 2130969262, 2130969263, 2130969270, 2130969271, 2130969275
    };

    public static final int[] MaterialCardView = new int[] {
        16843237, 2130968741, 2130968766, 2130968768, 2130968769, 2130968770, 2130968771, 2130969632, 2130969655, 2130969663,
        2130969737, 2130969746, 2130969747
    };

    public static final int[] MaterialCheckBox = new int[] {
        16843015, 2130968726, 2130968728, 2130968730, 2130968731, 2130968736, 2130968756, 2130968773, 2130969077, 2130969085,
        2130969955
    };

    public static final int[] MaterialRadioButton = new int[] { 2130968736, 2130969955 };

    /**
     * Its two values, 2130969655 and 2130969663, also appear next to each other in Chip,
     * FloatingActionButton, MaterialButton, MaterialCardView, ShapeableImageView and
     * TextInputLayout, at a different index in each.
     */
    public static final int[] MaterialShape = new int[] { 2130969655, 2130969663 };

    public static final int[] MaterialTextAppearance = new int[] { 16843958, 16844159, 2130969374 };

    public static final int[] MaterialTextView = new int[] { 16842804, 16844159, 2130969374 };

    public static final int[] MaterialTimePicker = new int[] { 2130968810, 2130969278 };

    public static final int[] MaterialToolbar = new int[] { 2130969397, 2130969399, 2130969536, 2130969755, 2130969896 };

    public static final int[] MenuGroup = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    public static final int[] MenuItem = new int[] {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614,
        2130968625, 2130968918, 2130969218, 2130969219, 2130969545, 2130969669, 2130969922
    };

    public static final int[] MenuView = new int[] {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969600, 2130969748
    };

    public static final int[] MockView = new int[] { 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485 };

    public static final int[] Motion = new int[] { 2130968628, 2130968631, 2130969038, 2130969525, 2130969527, 2130969574, 2130969607, 2130969608, 2130969609, 2130969941 };

    public static final int[] MotionHelper = new int[] { 2130969548, 2130969551 };

    public static final int[] MotionLayout = new int[] { 2130968634, 2130968960, 2130969292, 2130969486, 2130969526, 2130969679 };

    public static final int[] MotionScene = new int[] { 2130969005, 2130969293 };

    public static final int[] MotionTelltales = new int[] { 2130969799, 2130969800, 2130969801 };

    public static final int[] NavigationView = new int[] {
        16842931, 16842964, 16842973, 16843039, 2130968700, 2130969029, 2130969030, 2130969049, 2130969058, 2130969189,
        2130969248, 2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969261, 2130969262, 2130969263, 2130969264,
        2130969265, 2130969266, 2130969267, 2130969268, 2130969272, 2130969275, 2130969276, 2130969462, 2130969655, 2130969663,
        2130969749, 2130969750, 2130969751, 2130969752, 2130969923
    };

    public static final int[] OnClick = new int[] { 2130968807, 2130969797 };

    public static final int[] OnSwipe = new int[] {
        2130968642, 2130969035, 2130969036, 2130969037, 2130969373, 2130969451, 2130969459, 2130969531, 2130969540, 2130969553,
        2130969633, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969924, 2130969925, 2130969926
    };

    public static final int[] OneClickAuthButton = new int[] { 2130969377, 2130969671, 2130969677 };

    public static final int[] PhoneNumberEditText = new int[] { 2130969032, 2130969672 };

    public static final int[] PopupWindow = new int[] { 16843126, 16843465, 2130969555 };

    public static final int[] PopupWindowBackgroundState = new int[] { 2130969734 };

    public static final int[] PrivacyConfirmBox = new int[] {
        16842901, 16842904, 16843087, 2130968720, 2130968765, 2130969016, 2130969244, 2130969245, 2130969246, 2130969378,
        2130969950
    };

    public static final int[] PropertySet = new int[] { 16842972, 16843551, 2130969334, 2130969526, 2130969969 };

    public static final int[] PushLoginButton = new int[] { 2130969606 };

    public static final int[] PushLoginText = new int[] { 2130969605 };

    public static final int[] RadialViewGroup = new int[] { 2130969434 };

    public static final int[] RangeSlider = new int[] { 2130969477, 2130969956 };

    public static final int[] RecoveryCodeEditText = new int[] { 2130968937 };

    public static final int[] RecycleListView = new int[] { 2130969557, 2130969563 };

    public static final int[] RecyclerView = new int[] {
        16842948, 16842987, 16842993, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969294, 2130969631, 2130969709, 2130969724
    };

    public static final int[] RegisterContainer = new int[] { 2130969949 };

    public static final int[] RegisterMethodTab = new int[] { 2130969250 };

    public static final int[] ScrimInsetsFrameLayout = new int[] { 2130969239 };

    public static final int[] ScrollingViewBehavior_Layout = new int[] { 2130968689 };

    public static final int[] SearchView = new int[] {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630, 2130968645, 2130968812,
        2130968908, 2130969008, 2130969184, 2130969189, 2130969197, 2130969220, 2130969291, 2130969610, 2130969611, 2130969643,
        2130969644, 2130969645, 2130969753, 2130969762, 2130969954, 2130969970
    };

    public static final int[] ShapeAppearance = new int[] {
        2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948
    };

    public static final int[] ShapeableImageView = new int[] {
        2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130969655, 2130969663, 2130969746,
        2130969747
    };

    public static final int[] SignInButton = new int[] { 2130968733, 2130968873, 2130969639 };

    public static final int[] Slider = new int[] {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969187, 2130969188, 2130969281, 2130969282, 2130969478,
        2130969872, 2130969873, 2130969877, 2130969878, 2130969879, 2130969883, 2130969884, 2130969885, 2130969889, 2130969890,
        2130969891, 2130969928, 2130969929, 2130969930, 2130969935
    };

    public static final int[] Snackbar = new int[] { 2130969705, 2130969706, 2130969707 };

    public static final int[] SnackbarLayout = new int[] {
        16843039, 2130968613, 2130968632, 2130968658, 2130968661, 2130968662, 2130969058, 2130969452, 2130969655, 2130969663
    };

    public static final int[] SocialBindContainer = new int[] { 2130969949 };

    public static final int[] SocialLoginListView = new int[] { 2130969395, 2130969681, 2130969684, 2130969708 };

    public static final int[] Spinner = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969595 };

    public static final int[] State = new int[] { 16842960, 2130968916 };

    public static final int[] StateListDrawable = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    public static final int[] StateListDrawableItem = new int[] { 16843161 };

    public static final int[] StateSet = new int[] { 2130969010 };

    public static final int[] SwitchCompat = new int[] {
        16843044, 16843045, 16843074, 2130969685, 2130969717, 2130969763, 2130969764, 2130969766, 2130969880, 2130969881,
        2130969882, 2130969927, 2130969937, 2130969938
    };

    public static final int[] SwitchMaterial = new int[] { 2130969955 };

    public static final int[] TabItem = new int[] { 16842754, 16842994, 16843087 };

    public static final int[] TabLayout = new int[] {
        2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777,
        2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787,
        2130969788, 2130969789, 2130969791, 2130969792, 2130969794, 2130969795, 2130969796
    };

    public static final int[] TextAppearance = new int[] {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
        16843692, 16844165, 2130969161, 2130969170, 2130969803, 2130969859
    };

    public static final int[] TextInputEditText = new int[] { 2130969854 };

    public static final int[] TextInputLayout = new int[] {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968705, 2130968706, 2130968707, 2130968708,
        2130968709, 2130968710, 2130968711, 2130968714, 2130968715, 2130968716, 2130968717, 2130968951, 2130968952, 2130968953,
        2130968954, 2130968955, 2130968956, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071,
        2130969072, 2130969078, 2130969079, 2130969080, 2130969082, 2130969083, 2130969084, 2130969086, 2130969087, 2130969092,
        2130969191, 2130969192, 2130969193, 2130969194, 2130969200, 2130969202, 2130969204, 2130969205, 2130969569, 2130969570,
        2130969571, 2130969572, 2130969573, 2130969583, 2130969584, 2130969585, 2130969597, 2130969598, 2130969599, 2130969655,
        2130969663, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969759, 2130969760,
        2130969761
    };

    public static final int[] ThemeEnforcement = new int[] { 16842804, 2130969073, 2130969074 };

    public static final int[] TitleLayout = new int[] {
        2130968761, 2130969554, 2130969670, 2130969682, 2130969683, 2130969688, 2130969700, 2130969701, 2130969702, 2130969703,
        2130969906, 2130969908, 2130969909, 2130969911
    };

    public static final int[] Toolbar = new int[] {
        16842927, 16843072, 2130968727, 2130968821, 2130968822, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923,
        2130968924, 2130969396, 2130969398, 2130969453, 2130969462, 2130969534, 2130969535, 2130969595, 2130969754, 2130969756,
        2130969757, 2130969895, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969907, 2130969909
    };

    public static final int[] Tooltip = new int[] {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661
    };

    public static final int[] Transform = new int[] {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130969939
    };

    public static final int[] Transition = new int[] {
        16842960, 2130968651, 2130968912, 2130968913, 2130969053, 2130969293, 2130969523, 2130969574, 2130969725, 2130969940,
        2130969942
    };

    /**
     * Shares 2130968916 with State, but the value is at index 0 here and at index 1 in State.
     */
    public static final int[] Variant = new int[] { 2130968916, 2130969623, 2130969624, 2130969625, 2130969626 };

    public static final int[] VerifyCodeEditText = new int[] {
        2130968644, 2130968712, 2130968713, 2130968718, 2130968820, 2130969024, 2130969211
    };

    /**
     * Holds the same values as SocialLoginListView minus 2130969681. Every index after 0 is
     * therefore one lower here than in that group.
     */
    public static final int[] VerticalSocialLoginListView = new int[] { 2130969395, 2130969684, 2130969708 };

    public static final int[] View = new int[] { 16842752, 16842970, 2130969559, 2130969562, 2130969870 };

    public static final int[] ViewBackgroundHelper = new int[] { 16842964, 2130968661, 2130968662 };

    /**
     * Its one value, 16842948, is also entry 0 of RecyclerView and of the Constraint,
     * ConstraintLayout_Layout, ConstraintSet and Layout arrays. In LinearLayoutCompat, however, it
     * is entry 1.
     */
    public static final int[] ViewPager2 = new int[] { 16842948 };

    public static final int[] ViewStubCompat = new int[] { 16842960, 16842994, 16842995 };

    /**
     * The last three arrays sort after all the others because their names start with a lowercase
     * letter, which follows every uppercase letter in character-code order. None of the three has
     * an index constant in this class.
     */
    public static final int[] com_facebook_like_view = new int[] { 2130968894, 2130968896, 2130968897, 2130968903, 2130968904, 2130968906 };

    public static final int[] com_facebook_login_view = new int[] { 2130968895, 2130968899, 2130968900, 2130968901, 2130968902, 2130968907 };

    public static final int[] com_facebook_profile_picture_view = new int[] { 2130968898, 2130968905 };
}
