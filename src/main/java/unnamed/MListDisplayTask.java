/*
 * Merges the list view's latest result into its item list and shows it. On first display it
 * creates and attaches the MListAdapter; after that it refreshes the existing one.
 */
package unnamed;

import cn.zhui.client2880658.view.MListView;

public final class MListDisplayTask implements Runnable {

    private MListView listView;

    public MListDisplayTask(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {

        // Pages after the first add to the current items; page 1 replaces them. Example: page 2
        // with 20 results after a 20-item first page leaves 40 items.
        if (MListView.getCurrentPage(
                listView) > 1) {
            MListView.getItems(
                    listView).addAll(
                    MListView.getResult(
                            listView).items);
        } else {
            MListView.setItems(
                    listView,MListView.getResult(
                            listView).items);

        }
        if (MListView.getListAdapter(
                listView) == null) {
            MListView.setListAdapter(
                    listView,new MListAdapter(
                            listView,MListView
                            .getActivity(listView), MListView
                            .getImageOptions(listView),MListView
                            .getItems(listView)));
            MListView.getListView(
                    listView).setAdapter(
                    MListView.getListAdapter(
                            listView));
        } else {
            // The adapter is pointed at the view's list before notifying, because page 1 may have
            // replaced that list with a new object.
            MListView.getListAdapter(
                    listView).items = MListView
                    .getItems(listView);
            MListView.getListAdapter(
                    listView).notifyDataSetChanged();
        }
    }

}
