/*
 * Dialog button handler that marks the HTML-mode activity's result as RESULT_OK. It then asks
 * MyApplication to close all activities and ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2880658.MyApplication;

	final class ExitClickListener implements DialogInterface.OnClickListener {
		private HtmlModeExitClickListener owner;
          
        ExitClickListener(HtmlModeExitClickListener controller) { this.owner = controller; }
          
        @Override
        public final void onClick(DialogInterface dialog, int whichButton) {
        owner.initTask.owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.closeAll();
        System.exit(0);
        }
	}
