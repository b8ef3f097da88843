// Stand-in for the IndexableRecyclerView library's entity interface (me.yokeyword:indexablerecyclerview, not served
// by the registries reached here): the members the app's entities implement.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
