/*
 * Holds two compile-time int constants that javac inlines into callers.
 */
package cn.calberen.guard;

public final class R$style {
    public static final int BaseDialog = 2132017434;
    public static final int BottomDialogAnimation = 2132017436;
}
