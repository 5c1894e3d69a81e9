/*
 * Persists PushConfig.sendTimeout as text under key 12 in the task's inherited database.
 */
package com.igexin.push.core.task;

import com.igexin.push.base.BaseTask;
import com.igexin.push.core.PushConfig;

public final class TimestampTask extends BaseTask {
   final CommandSender owner;

   public TimestampTask(CommandSender owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      CommandSender.getInstance();
      // The value is read at execute time, so any config change made before the task runs is what
      // gets saved.
      CommandSender.saveValue(this.database, 12, String.valueOf(PushConfig.sendTimeout));
   }
}
