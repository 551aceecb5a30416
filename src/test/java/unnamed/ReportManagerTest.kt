package unnamed

import android.util.Base64
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class ReportManagerTest {
    @Test
    fun winAndImpressionUrlsCarryTheEncryptedPriceAndAreSentOnce() {
        val hits = LinkedBlockingQueue<String>()
        // Port 0 takes a free port, so parallel runs don't clash.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Length −1 sends the 200 with no body.
        server.createContext("/") { ex -> hits.add(ex.requestURI.toString()); ex.sendResponseHeaders(200, -1); ex.close() }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            ReportManager.getInstance().init(app, "app", "")
            val base = "http://127.0.0.1:${server.address.port}"
            val ad = Gson().fromJson(
                """{"impression":{"id":"imp1"},"winPrice":150,"trackingUrls":{"winUrls":["$base/win?p=__WIN_PRICE__"],"impressionUrls":["$base/imp"]}}""",
                AdData::class.java
            )
            ReportManager.getInstance().trackWin(ad, "win")
            // The value after "p=" is key!price, both URL-safe Base64. The key decrypts the price
            // with AES/ECB back to "150".
            val (key, price) = hits.poll(5, SECONDS)!!.substringAfter("p=").split("!")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(Base64.decode(key, Base64.URL_SAFE), "AES"))
            assertEquals("150", String(cipher.doFinal(Base64.decode(price, Base64.URL_SAFE))))

            ReportManager.getInstance().trackImpression(ad, "imp")
            // The second impression for the same ad must send nothing; a 500 ms poll returning
            // null shows this.
            ReportManager.getInstance().trackImpression(ad, "imp")
            assertEquals("/imp", hits.poll(5, SECONDS))
            assertNull(hits.poll(500, MILLISECONDS))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aFlushResendsShakesAndKeepsWhatItCouldNotDeliver() {
        val hits = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            hits.add(ex.requestURI.path)
            // /down answers 500 and the rest answer 200, so only one of the two sends fails.
            ex.sendResponseHeaders(if (ex.requestURI.path == "/down") 500 else 200, -1)
            ex.close()
        }
        server.start()
        try {
            val manager = ReportManager.getInstance().apply { init(RuntimeEnvironment.getApplication(), "app", "") }
            val base = "http://127.0.0.1:${server.address.port}"
            manager.eventStore.save(TrackingEvent.create("imp2", "$base/down", 0))
            manager.eventStore.save(TrackingEvent.create("imp2", "$base/shake", 4))
            manager.flushEvents()
            assertEquals(setOf("/down", "/shake"), setOf(hits.poll(5, SECONDS), hits.poll(5, SECONDS)))
            // Gives the store time to drop delivered events after the responses arrive. After
            // that, only the /down event that got a 500 stays.
            Thread.sleep(500)
            assertEquals(listOf("$base/down"), manager.eventStore.all.map { it.data })
        } finally {
            server.stop(0)
        }
    }
}
