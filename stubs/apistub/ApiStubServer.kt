package apistub

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.ralreza.prototype.data.proto.HongBaoProto.HongBao
import com.ralreza.prototype.data.proto.HongBaoProto.HongBaoList
import com.ralreza.prototype.data.proto.HongBaoProto.QiangHongBaoResponse
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItemList
import com.ralreza.prototype.data.proto.ResponseProto.Response
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the app's API server, which can't be had here. It serves reading/getItems, hongbao/getList,
 * hongbao/getLeast and hongbao/qiang on 127.0.0.1 from a plain text data file, re-read on each call; grabs
 * are kept in memory. Every reply is a Response envelope; code 1 is success.
 */
class ApiStubServer(private val dataFile: File, port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Packet id to its amount and shares left after the grabs so far. */
    private val left = HashMap<Int, Pair<Int, Int>>()

    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> reply(exchange, handle(exchange)) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange): Response {
        val params = String(exchange.requestBody.readBytes()).split("&").filter { it.isNotEmpty() }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val lines = dataFile.readLines().filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split("|") }
        val items = lines.filter { it[0] == "item" }.map { ReadingItem.newBuilder().setTitle(it[1]).setReward(it[2].toInt()).build() }
        val hongBaos = lines.filter { it[0] == "hongbao" }.map { it[1].toInt() to hongBao(it) }
        val group = hongBaos.filter { it.first == params["groupId"]?.toInt() }.map { it.second }.sortedByDescending { it.id }
        return when (exchange.requestURI.path) {
            "/reading/getItems" -> success(ReadingItemList.newBuilder().addAllItems(items).build())
            "/hongbao/getList" -> {
                val lastId = params.getValue("lastId").toInt()
                success(HongBaoList.newBuilder().addAllItems(group.filter { lastId == 0 || it.id < lastId }.take(10)).build())
            }
            "/hongbao/getLeast" -> success(group.firstOrNull { it.id > params.getValue("leastId").toInt() })
            "/hongbao/qiang" -> {
                val hongBao = hongBaos.map { it.second }.firstOrNull { it.id == params.getValue("hongbaoId").toInt() }
                when {
                    hongBao == null -> failure("No such red packet")
                    hongBao.count == 0 -> failure("No share left")
                    else -> {
                        val amount = hongBao.amount / hongBao.count
                        left[hongBao.id] = (hongBao.amount - amount) to (hongBao.count - 1)
                        success(QiangHongBaoResponse.newBuilder().setAmount(amount).build())
                    }
                }
            }
            else -> failure("No such path")
        }
    }

    /** A packet from its line "hongbao|group|id|title|amount|count", with what the grabs left of it. */
    private fun hongBao(line: List<String>): HongBao {
        val id = line[2].toInt()
        val (amount, count) = left[id] ?: (line[4].toInt() to line[5].toInt())
        return HongBao.newBuilder().setId(id).setTitle(line[3]).setAmount(amount).setCount(count).build()
    }

    private fun success(data: MessageLite?) =
        Response.newBuilder().setCode(1).setData(data?.toByteString() ?: ByteString.EMPTY).build()

    private fun failure(msg: String) = Response.newBuilder().setCode(0).setMsg(msg).build()

    private fun reply(exchange: HttpExchange, response: Response) {
        val body = response.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        /** Arguments: port (default 8080) and data file (default stubs/api-data.txt). */
        @JvmStatic
        fun main(args: Array<String>) {
            ApiStubServer(File(args.getOrElse(1) { "stubs/api-data.txt" }), args.getOrElse(0) { "8080" }.toInt()).start()
        }
    }
}
