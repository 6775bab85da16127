package app.start

import org.junit.rules.ExternalResource
import server.StandInServer
import java.io.File
import java.nio.file.Files

/**
 * Runs the stand-in server (stubs/server) for a test on a copy of the test's own data folder,
 * src/test/resources/server/[name], so that what a test changes stays in the copy.
 */
class StandInServerRule(private val name: String) : ExternalResource() {
    lateinit var server: StandInServer
    lateinit var data: File

    override fun before() {
        data = Files.createTempDirectory("standin-$name").toFile()
        File("src/test/resources/server/$name").takeIf { it.isDirectory }?.copyRecursively(data)
        server = StandInServer(data, StandInServer.PORT).start()
    }

    override fun after() {
        server.stop()
        data.deleteRecursively()
    }

    /** The requests received, as "METHOD /path", in order. */
    fun calls(): List<String> = server.received().map { "${it.method} /${it.path}" }
}
