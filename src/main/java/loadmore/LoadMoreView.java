package loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * State of the list's load-more footer. status: 1 waiting for the list to reach the footer,
 * 2 loading, 4 no more pages. endGone removes the footer at the end instead of keeping it.
 */
public final class LoadMoreView {
    public int status = 1;

    public boolean endGone;

    /**
     * The footer row: a spinner, shown while more pages may come.
     */
    public View createView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        int height = (int) (56 * context.getResources().getDisplayMetrics().density);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    public void bind(View view) {
        ((FrameLayout) view).getChildAt(0).setVisibility(status == 4 ? View.INVISIBLE : View.VISIBLE);
    }
}
