/*
 * After every text change, updates the evaluation view's counter label with how many of 140
 * characters remain.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopEvaluationView;

public final class CharCountWatcher implements TextWatcher {
	private WeShopEvaluationView view;
	
	public CharCountWatcher(WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int startIndex, int count,
			int after) {}
	
	@Override
	public final void onTextChanged(CharSequence s, int startIndex, int before,
			int count) {}
	
	@Override
	public final void afterTextChanged(Editable s) {
		// Goes negative once the text passes 140 characters, e.g. 150 characters gives -10; the
		// '#' in the label string is replaced with this number.
		int count = 140 - s.length();
		WeShopEvaluationView.getCountLabel(view).setText(
				WeShopEvaluationView.getActivity(view).getString(R.string.input_in_limit_lbl).replace("#", String.valueOf(count)));
	}
}
