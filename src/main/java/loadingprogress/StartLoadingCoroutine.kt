/*
 * Fills a progress bar from 0 to 100 with a random pause before each step, then swaps the loading
 * screen for home; StartLoadingCoroutine wraps this as a suspend block.
 */
package loadingprogress

import androidx.navigation.fragment.findNavController
import com.usmasterapp.speed.run.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.talvotro.hyperio.screens.loading.LoadingFragment

/**
 * The block LoadingFragment launches in its lifecycle scope: runs startLoading.
 */
class StartLoadingCoroutine(
        private val range: LongRange,
        private val fragment: LoadingFragment,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startLoading(fragment, range)
}

suspend fun startLoading(fragment: LoadingFragment, range: LongRange) {
    (0..100).forEach {
        // An empty range makes random() throw, so callers must pass a non-empty range.
        val delay = range.random()
        // Non-positive draws skip the wait.
        if (delay > 0) delay(delay)

        fragment.getBinding().progressBar.progress = it
    }

    // Popping first keeps the loading screen off the back stack, so Back from home does not return
    // to it.
    fragment.findNavController().popBackStack()
    fragment.findNavController().navigate(R.id.homeFragment)
}
