/*
 * Redraws one visible row of an AbsListView in place by having the adapter rebind that row's
 * existing child view, or redraws the whole list through notifyDataSetChanged.
 */
package com.dallenor.core.util;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public class ListNotifier{private final AbsListView mAbsListView;
   private final BaseAdapter mBaseAdapter;
   private ListNotifier(AbsListView listView,BaseAdapter adapter){mAbsListView=listView;
mBaseAdapter=adapter;
}
/**
 * Scans only the visible positions and stops at the first item the comparator matches, with data
 * passed first. If nothing matches, nothing is redrawn. Subtracting start gives the child index:
 * if the first visible position is 10 and the match is at 12, child 2 is reused.
 */
@SuppressWarnings(value={"unchecked"}) public void notifyDataSingleChanged(Object data,DataComparator comparator){int start=mAbsListView.getFirstVisiblePosition();
int end=mAbsListView.getLastVisiblePosition();
for(int i=start;i<=end;i++){if(comparator.compare(data,mAbsListView.getItemAtPosition(i))){View view=mAbsListView.getChildAt(i-start);
mBaseAdapter.getView(i,view,mAbsListView);
break;
}
}
}
public void notifyDataSingleChanged(Object data){int start=mAbsListView.getFirstVisiblePosition();
int end=mAbsListView.getLastVisiblePosition();
// Matches by reference identity, not by equals.
for(int i=start;i<=end;i++){if(data==mAbsListView.getItemAtPosition(i)){View view=mAbsListView.getChildAt(i-start);
mBaseAdapter.getView(i,view,mAbsListView);
break;
}
}
}
public void notifyDataSetChanged(){mBaseAdapter.notifyDataSetChanged();
}
/**
 * Reuses a ListNotifier found in the list's tag; otherwise builds a new one without storing it.
 * The tag must be null or a ListNotifier.
 */
public static ListNotifier getNotifier(AbsListView listView,BaseAdapter adapter){ListNotifier notifier=(ListNotifier)listView.getTag();
if(notifier==null){notifier=new ListNotifier(listView,adapter);
}
return notifier;
}
public interface DataComparator<T>{boolean compare(T t1,T t2);
}
}
