/*
 * Holds the VIP screen's views: a title, two tab rows and a filter list and a style list, with one
 * StkEvent5Container. All of them are assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentVipBinding extends ViewDataBinding {
  public final StkEvent5Container event5Container;

  /**
   * The two tabs: child 0 is the label, child 1 the indicator.
   */
  public final LinearLayout llFilter;

  public final LinearLayout llStyle;

  public final RecyclerView rvFilter;

  public final RecyclerView rvStyle;

  public final TextView tvTitle;

  /**
   * Arguments must arrive in this order; the two LinearLayouts and the two RecyclerViews share
   * types, so swapping either pair would go unnoticed at compile time.
   */
  public FragmentVipBinding(DataBindingComponent _bindingComponent, View _root,
      StkEvent5Container event5Container, LinearLayout llFilter, LinearLayout llStyle,
      RecyclerView rvFilter, RecyclerView rvStyle, TextView tvTitle) {
    super((Object) _bindingComponent, _root, 0);
    this.event5Container = event5Container;
    this.llFilter = llFilter;
    this.llStyle = llStyle;
    this.rvFilter = rvFilter;
    this.rvStyle = rvStyle;
    this.tvTitle = tvTitle;
  }
}
