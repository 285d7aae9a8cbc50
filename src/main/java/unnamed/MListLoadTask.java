/*
 * Fetches one page for the list view's source key through PageLoader, passing 20 as the last
 * argument, and stores the result on the view. A failed status posts a toast of its message. A
 * successful non-empty result updates the page index, page count and last-page flag when paging
 * data is present, then calls MListView.showItems. An exception posts an error toast.
 */
package unnamed;

import cn.zhui.client2880658.view.MListView;

public final class MListLoadTask implements Runnable {

    final MListView listView;

    public MListLoadTask(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        try {
            MListView
                    .setResult(listView,PageLoader.loadListPage(
                            MListView.getActivity(listView),MListView
                                    .getListSource(listView).listKey, MListView
                                    .getCurrentPage(listView), 20));
            // A successful but empty result shows nothing and leaves the paging fields unchanged.
            if (!MListView.getResult(listView).status.success) {
                MListView.getHandler(listView).post(new LoadSuccessToast(this));

            } else if (MListView.getResult(listView).items.size() > 0) {
                if (MListView
                        .getResult(listView).paging != null) {
                   MListView.setCurrentPage(listView, MListView.getResult(listView).paging.pageIndex);
                    MListView.setPageCount(
                            listView, MListView.getResult(
                                    listView).paging.pageCount);
                    // Example: pageIndex 3 with pageCount 3 sets isLastPage; pageIndex 2 with
                    // pageCount 3 clears it.
                    if (MListView.getCurrentPage(listView) == MListView
                            .getPageCount(listView)) {
                        MListView.getListView(listView).isLastPage = true;
                    } else {
                        MListView.getListView(listView).isLastPage = false;
                    }
                }

                MListView.showItems(listView);
            }
        } catch (Exception err) {
            err.printStackTrace();
            MListView
                    .getHandler(listView).post(
                    new LoadErrorToast(this, err));
        }
    }

}
