/*
 * Declares the view holder for the edit-alarm layout: seven check boxes, a repeat label, a time
 * picker, a switch and a toolbar, plus one bindable AlarmEntity. The alarm is read with getAlarm
 * and written only through the abstract setAlarm, so how a change reaches the views depends on the
 * subclass. Static factories inflate the layout or bind to an existing view. The ones without a
 * component argument forward to deprecated overloads with the default binding component, and those
 * overloads hand the layout id to the base class.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinor.tihochat.entity.AlarmEntity;

import mobi.obreto.gsp.R;

public abstract class ActivityEditAlarmBinding extends ViewDataBinding {
  /**
   * Null until setAlarm stores a value; getAlarm returns it as stored.
   */
  @Bindable
  protected AlarmEntity mAlarm;

  public final CheckBox checkbox1;

  public final CheckBox checkbox2;

  public final CheckBox checkbox3;

  public final CheckBox checkbox4;

  public final CheckBox checkbox5;

  public final CheckBox checkbox6;

  public final CheckBox checkbox7;

  public final TextView repeatTv;

  public final TimePicker timePicker;

  public final Switch toggleSwitch;

  public final Toolbar toolbar;

  /**
   * Views arrive already typed and are kept in parameter order; _localFieldCount goes to the base
   * class unchanged.
   */
  protected ActivityEditAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox1, CheckBox checkbox2, CheckBox checkbox3, CheckBox checkbox4,
      CheckBox checkbox5, CheckBox checkbox6, CheckBox checkbox7, TextView repeatTv,
      TimePicker timePicker, Switch toggleSwitch, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.checkbox5 = checkbox5;
    this.checkbox6 = checkbox6;
    this.checkbox7 = checkbox7;
    this.repeatTv = repeatTv;
    this.timePicker = timePicker;
    this.toggleSwitch = toggleSwitch;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so storing into mAlarm and refreshing the views are both left to the subclass.
   */
  public abstract void setAlarm(AlarmEntity alarm);

  public AlarmEntity getAlarm() {
    return mAlarm;
  }

  public static ActivityEditAlarmBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAlarmBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityEditAlarmBinding>inflateInternal(inflater, R.layout.activity_edit_alarm, root, attachToRoot, component);
  }

  public static ActivityEditAlarmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAlarmBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityEditAlarmBinding>inflateInternal(inflater, R.layout.activity_edit_alarm, null, false, component);
  }

  public static ActivityEditAlarmBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAlarmBinding bind(View view, Object component) {
    // Casts the base-class result to this type for the edit-alarm layout id.
    return (ActivityEditAlarmBinding)bind(component, view, R.layout.activity_edit_alarm);
  }
}
