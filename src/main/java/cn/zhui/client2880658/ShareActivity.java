package cn.zhui.client2880658;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DisplayUtil;

/** Shows what is shared, the content's title, and hands it to the system's share chooser. */
public final class ShareActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // The item is the shared content's: this screen shows its title and does not open it as BaseActivity would.
    getIntent().removeExtra("ActionItem");
    super.onCreate(savedInstanceState);
    setTitle(R.string.title_share);
    String title = getIntent().getStringExtra("Title");
    LinearLayout content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    int padding = DisplayUtil.dipToPx(this, 16);
    content.setPadding(padding, padding, padding, padding);
    TextView shared = new TextView(this);
    shared.setTextSize(18);
    shared.setText(title);
    content.addView(shared);
    Button share = new Button(this);
    share.setText(R.string.button_share);
    share.setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, title), getString(R.string.title_share))));
    content.addView(share);
    this.contentLayout.addView(content);
  }
}
