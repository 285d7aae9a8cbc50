/*
 * Gives a city row pressed feedback. Its background turns to the pressed color on touch down and
 * goes back to its level color when the touch ends.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopSelectCityView;

final class CityItemTouchListener implements android.view.View.OnTouchListener
{
    private CityListAdapter   adapter;
    private int position;
    
    CityItemTouchListener(CityListAdapter cityListAdapter, int i) {
        adapter = cityListAdapter;
        position = i;
    }
    
    public final boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN shows the pressed color, and ACTION_MOVE keeps it. Any other action,
        // such as up or cancel, restores the row's color.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            view.setBackgroundColor(view.getResources().getColor(R.color.city_pressed_level_selected_background));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // The restored color follows the level. The first row, and at level 2 the second row
            // too, keep a highlight, while other rows go white.
            switch (WeShopSelectCityView.getLevel(adapter.citySelectView))
            {
            case 1:
                if (position == 0)
                    view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.citySelectView).getString(R.color.city_first_level_level_selected_background)));
                else
                    view.setBackgroundColor(Color.WHITE);
                break;
            case 2:
                // At level 2, the second row uses the first row's color string with its ff alpha
                // prefix swapped for 7f, which is about half opacity.
                if (position == 0)
                    view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.citySelectView).getString(R.color.city_first_level_level_selected_background)));
                else if (position == 1)
                    view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.citySelectView).getString(R.color.city_first_level_level_selected_background).replace("#ff", "#7f")));
                else
                    view.setBackgroundColor(Color.WHITE);
                break;
            default:
                view.setBackgroundColor(Color.WHITE);
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the row's click listener still receives
        // the tap.
        return false;
    }
}
