package loadingprogress

import androidx.navigation.fragment.findNavController
import com.usmasterapp.speed.run.R
import kotlinx.coroutines.delay
import net.talvotro.hyperio.screens.loading.LoadingFragment

suspend fun startLoading(fragment: LoadingFragment, range: LongRange) {
    (0..100).forEach {
        // range.random() throws on an empty range; a negative start allows delays that are
        // skipped.
        val delay = range.random()
        if (delay > 0) delay(delay)

        fragment.binding.c.progress = it
    }

    // The loading screen is popped first, so back from home does not return to it.
    fragment.findNavController().popBackStack()
    fragment.findNavController().navigate(R.id.homeFragment)
}
