/* Stand-in for JetpackMvvm's BaseViewModel (not served on Maven Central): the view models' base. */
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
