/*
 * Moxy presenter base that collects Rx disposables and clears them when the presenter is
 * destroyed; errors hide the view's progress and print the trace.
 */
package rmg.android.dfm.ui.base

import com.arellomobile.mvp.MvpPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter<View : BaseView>(
    protected val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : MvpPresenter<View>() {

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun Disposable.unsubscribeOnDestroy() = compositeDisposable.add(this)

    /**
     * Both functions compile to unsubscribeOnDestroy(Disposable) on the JVM, so this one is
     * renamed.
     */
    @JvmName("disposeOnDestroy")
    fun unsubscribeOnDestroy(disposable: Disposable) = disposable.unsubscribeOnDestroy()

    open fun onError(error: Throwable) {
        viewState.hideProgress()
        error.printStackTrace()
    }
}
