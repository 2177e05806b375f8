/*
 * Data binding component holding one ImageBindingAdapter, created with the component.
 */
package cn.talvoza.study.binding;

import android.databinding.DataBindingComponent;

public final class DataBinderMapperImpl implements DataBindingComponent {

  private final ImageBindingAdapter imageBindingAdapter = new ImageBindingAdapter();
}
