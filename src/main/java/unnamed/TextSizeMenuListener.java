/*
 * Menu handler that shows a single-choice text size dialog with small, middle and big entries,
 * preselecting the one that matches the txtSize preference. The stored value is a platform
 * TextAppearance style id, defaulting to Small. The dialog is kept in the view's dialog field, and
 * the choice goes to a TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.ContentShowView;

public final class TextSizeMenuListener
        implements
        MenuItem.OnMenuItemClickListener {

    final ContentShowView view;

    public TextSizeMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int textSize = this.view.context.getSharedPreferences(
                        "htmlshow", Context.MODE_PRIVATE)
                .getInt("txtSize",
                        android.R.style.TextAppearance_Small);
        int selected = 0;
        // Small maps to index 0 and Medium to 1; any other stored id, not only Large, preselects
        // index 2.
        if (textSize == android.R.style.TextAppearance_Small)
            selected = 0;
        else if (textSize == android.R.style.TextAppearance_Medium)
            selected = 1;
        else
            selected = 2;
        // The shown dialog is stored in view.dialog, replacing any earlier reference.
        this.view.dialog = new AlertDialog.Builder(
                this.view.context)
                .setIcon(R.drawable.log)
                .setTitle(R.string.textsize)
                .setSingleChoiceItems(
                        new CharSequence[] {
                                this.view.context
                                        .getString(R.string.textsize_small),
                                this.view.context
                                        .getString(R.string.textsize_middle),
                                this.view.context
                                        .getString(R.string.textsize_big) },
                        selected,
                        new TextSizeChoiceListener(
                                this)).show();
        // Returning false leaves the click open to normal menu processing.
        return false;
    }

}
