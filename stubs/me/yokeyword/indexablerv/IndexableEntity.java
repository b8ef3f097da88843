// Stand-in for the IndexableEntity of me.yokeyword:indexablerecyclerview (not served by Maven Central), written from
// the app's callers: an item of an IndexableAdapter names the text it is indexed by and takes its pinyin back.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
