// Stand-in for the EntityWrapper of me.yokeyword:indexablerecyclerview (not served by Maven Central), written from
// the app's callers: one row of an IndexableLayout, an index title or an item under its index letter.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    final int itemType;
    final String indexTitle;
    final T data;
    final IndexableHeaderAdapter<T> header;
    final int headerPosition;

    EntityWrapper(int itemType, String indexTitle, T data, IndexableHeaderAdapter<T> header, int headerPosition) {
        this.itemType = itemType;
        this.indexTitle = indexTitle;
        this.data = data;
        this.header = header;
        this.headerPosition = headerPosition;
    }

}
