/*
 * Persists PushConfig.heartbeatInterval under key 60 in the task's inherited database.
 */
package com.igexin.push.core.task;

import com.igexin.push.base.BaseTask;
import com.igexin.push.core.PushConfig;

public final class PushIntervalTask extends BaseTask {
   final CommandSender owner;

   public PushIntervalTask(CommandSender owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() throws Exception {
      CommandSender.getInstance();
      // String.valueOf converts the value to text before it is stored, and the config is read only
      // when execute runs.
      CommandSender.saveValue(this.database, 60, String.valueOf(PushConfig.heartbeatInterval));
   }
}
