package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.MyApplication;

	final class ExitClickListener implements DialogInterface.OnClickListener {
		private HtmlModeExitOwner owner;
          
        ExitClickListener(HtmlModeExitOwner controller) { this.owner = controller; }
          
        @Override
        public final void onClick(DialogInterface dialog, int whichButton) {
        owner.initTask.owner.activity.setResult(-1);
        MyApplication.instance.closeAll();
        System.exit(0);
        }
	}
