/*
 * Empty view model; its behaviour comes from BaseViewModel.
 */
package com.mz.ssreader.ui.main;

import com.mz.ssreader.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {
}
