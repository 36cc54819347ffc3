package ads

import android.os.Looper
import app.core.GlobalState
import apptest.FreshProcessRunner
import com.google.protobuf.nano.MessageNano
import com.weltelio.server.ctssilver.function.outside.NewsDataApiManager
import com.weltelio.server.ctssilver.function.outside.loadMoreData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nano.News
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

/**
 * The news list request goes to the endpoint the code names and its answer fills the list.
 * The code's host is a local server: a proxy on this machine that answers for it with a
 * certificate the test makes and trusts.
 */
@RunWith(FreshProcessRunner::class)
class NewsListTest {
    private fun head(input: InputStream): String {
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().toChar())
        return head.toString()
    }

    @Test
    fun theNewsListRequestGoesToTheNewsEndpointAndItsAnswerFillsTheList() {
        val keys = File.createTempFile("news", ".p12").apply { delete() }
        ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", "$keys",
            "-storepass", "secret", "-keyalg", "EC", "-dname", "CN=news-api.example", "-ext", "SAN=dns:news-api.example")
            .start().waitFor()
        val store = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, "secret".toCharArray()) } }
        val tls = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("PKIX").apply { init(store, "secret".toCharArray()) }.keyManagers, null, null)
        }
        val news = News.newsObj().apply { title = "今日要闻"; url = "https://news-api.example/1" }
        val seen = ArrayList<String>()
        var asked: News.GetNewsListRequest? = null
        val proxy = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            proxy.accept().use { socket ->
                seen += head(socket.getInputStream()).lines().first()
                socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
                val site = tls.socketFactory.createSocket(socket, null, socket.port, false) as SSLSocket
                site.useClientMode = false
                val request = head(site.inputStream)
                seen += request.lines().first()
                val length = Regex("(?i)content-length: (\\d+)").find(request)!!.groupValues[1].toInt()
                asked = MessageNano.mergeFrom(News.GetNewsListRequest(), site.inputStream.readNBytes(length))
                val body = MessageNano.toByteArray(News.GetNewsListResponse().apply { newsList = arrayOf(news); total = 1 })
                site.outputStream.write("HTTP/1.1 200 OK\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray() + body)
                site.close()
            }
        }
        val properties = mapOf("https.proxyHost" to "127.0.0.1", "https.proxyPort" to "${proxy.localPort}",
            "javax.net.ssl.trustStore" to "$keys", "javax.net.ssl.trustStorePassword" to "secret", "javax.net.ssl.trustStoreType" to "PKCS12")
        properties.forEach { (key, value) -> System.setProperty(key, value) }
        try {
            var list: List<News.newsObj>? = null
            CoroutineScope(Dispatchers.IO).launch {
                loadMoreData(GlobalState.app, News.GetNewsListRequest().apply { page = 2; pageSize = 10 }) { list = it }
            }
            repeat(1000) { if (list == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
            assertEquals(listOf("CONNECT news-api.example:443 HTTP/1.1", "POST /weather/news/get_news_list HTTP/1.1"), seen)
            assertEquals(2 to 10, asked!!.page to asked!!.pageSize)
            assertEquals(listOf("今日要闻"), list!!.map { it.title })
            assertEquals(list, NewsDataApiManager.newsList)
        } finally {
            properties.keys.forEach { System.clearProperty(it) }
            proxy.close()
            keys.delete()
        }
    }
}
