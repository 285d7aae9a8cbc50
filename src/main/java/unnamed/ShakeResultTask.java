package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2880658.view.CShakeView;

/** Shows what a shake found; a tap on it runs its first action. */
public final class ShakeResultTask implements Runnable
{
  final CShakeView shakeView;

  public ShakeResultTask(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  @Override
  public void run()
  {
    TextView result = CShakeView.getResultView(this.shakeView);
    result.setText(CShakeView.getShakeResult(this.shakeView).title);
    result.setVisibility(View.VISIBLE);
    result.setOnClickListener(new ShakeClickListener(this));
  }
}
