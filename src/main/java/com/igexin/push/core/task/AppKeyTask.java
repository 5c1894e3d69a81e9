/*
 * Writes the current PushConfig.appKey into the task's inherited database under key 51, reading
 * the value when execute runs rather than at construction.
 */
package com.igexin.push.core.task;

import com.igexin.push.base.BaseTask;
import com.igexin.push.core.PushConfig;

public final class AppKeyTask extends BaseTask {
   final CommandSender owner;

   public AppKeyTask(CommandSender owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      CommandSender.getInstance();
      CommandSender.saveValue(this.database, 51, PushConfig.appKey);
   }
}
