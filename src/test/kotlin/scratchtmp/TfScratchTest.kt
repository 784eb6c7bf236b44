package scratchtmp
import android.graphics.Typeface
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TfScratchTest {
    @Test fun t() {
        val f = File(RuntimeEnvironment.getApplication().filesDir, "x").apply { writeText("AAEAAAALAIAAAwAwR1NVQiCLJXoAAAE4") }
        val tf = Typeface.createFromFile(f)
        val tf2 = Typeface.createFromFile(File("/tmp/out.ttf"))
        val p = android.graphics.Paint().apply { typeface = tf2 }
        File("/tmp/scratch_out.txt").writeText("garbage isDefault=" + (tf == Typeface.DEFAULT) + " real isDefault=" + (tf2 == Typeface.DEFAULT) + " wA=" + p.measureText("a") + " wDefault=" + android.graphics.Paint().measureText("a"))
    }
}
