/*
 * Gives view models two RxJava subscription pools and a data-binding property-change registry.
 * Subscriptions added through addDisposable or disposable live until onCleared clears them, while
 * those added through addStartStopDisposable are cleared on each onStop. Bindings register
 * callbacks, and notifyPropertyChanged passes a field id to every registered callback.
 */
package com.eldavia.fontmaker.base

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseViewModel : ViewModel(), Observable {

    open val _tag: String = "BaseViewModel"
    private val propertyChangeRegistry = PropertyChangeRegistry()
    private val disposables = CompositeDisposable()
    private val startStopDisposables = CompositeDisposable()

    open fun onStop() {
        startStopDisposables.clear()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun addStartStopDisposable(disposable: Disposable) {
        startStopDisposables.add(disposable)
    }

    /**
     * The block runs only while the pool is not disposed; clear empties a CompositeDisposable
     * without disposing it, so this still accepts work after onCleared.
     */
    fun disposable(block: () -> Disposable) {
        if (!disposables.isDisposed) disposables.add(block())
    }

    abstract fun onResume(callback: Observable.OnPropertyChangedCallback?)
    abstract fun onPause(callback: Observable.OnPropertyChangedCallback?)

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        // Null callbacks are ignored rather than passed to the registry.
        callback ?: return
        propertyChangeRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callback ?: return
        propertyChangeRegistry.remove(callback)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        propertyChangeRegistry.notifyCallbacks(this, fieldId, null)
    }

    public override fun onCleared() {
        disposables.clear()
    }
}
