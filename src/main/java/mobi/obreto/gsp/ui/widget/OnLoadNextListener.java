package mobi.obreto.gsp.ui.widget;

/**
 * Called when a paged list is scrolled to its end and the next page should be loaded.
 */
public interface OnLoadNextListener {
    void onLoadNext();
}
