/*
 * Persists up to two caller-supplied strings to the task's inherited database, each under a fixed
 * key.
 */
package com.igexin.push.core.task;

import android.text.TextUtils;
import com.igexin.push.base.BaseTask;

public final class ExtraInfoTask extends BaseTask {
   final CommandSender owner;
   final String firstValue;
   final String secondValue;

   public ExtraInfoTask(CommandSender owner, String firstValue, String secondValue) {
      this.owner = owner;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   // Saves each non-empty value under its own key (53 and 54).
   @Override
   public final void execute() throws Exception {
      // TextUtils.isEmpty is true for null or zero-length text, so such a value writes nothing to
      // key 53.
      if(!TextUtils.isEmpty(this.firstValue)) {
         CommandSender.getInstance();
         CommandSender.saveValue(this.database, 53, this.firstValue);
      }

      // This check is independent of the first, so one value can be saved while the other is
      // skipped.
      if(!TextUtils.isEmpty(this.secondValue)) {
         CommandSender.getInstance();
         CommandSender.saveValue(this.database, 54, this.secondValue);
      }

   }
}
