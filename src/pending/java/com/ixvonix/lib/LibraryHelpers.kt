package com.ixvonix.lib

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.google.firebase.iid.Registrar
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.database.DownloadInfo
import java.io.Closeable
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.nio.charset.CoderResult
import java.util.ArrayList
import java.util.Arrays
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonNull
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements several unrelated interfaces at once. The companion holds static helpers, among them
 * an SVG path data parser whose state lives in shared fields.
 */
class LibraryHelpers : ComponentFactory, Callback<Any>, Encoder, ObjectConstructor<Any>, ValueProvider,
    EngineFactory, Toggle {
    companion object {
        @JvmStatic
        fun randomIntInRange(random: Random.Default, by: IntRange): Int {
            // Draws uniformly from by with both ends included. An empty range such as 5..4 throws.
            if (by.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $by")
            }

            // last + 1 would overflow at Int.MAX_VALUE, so that case shifts the range down by one.
            // For 5..Int.MAX_VALUE it draws from [4, Int.MAX_VALUE) and adds 1. The full Int range
            // falls back to nextInt(), which covers every Int.
            val useEndInclusive = by.last < Int.MAX_VALUE
            return if (useEndInclusive) {
                random.nextInt(by.first, by.last + 1)
            } else {
                val start = by.first
                if (start > Int.MIN_VALUE) {
                    random.nextInt(start - 1, by.last) + 1
                } else {
                    random.nextInt()
                }
            }
        }

        /**
         * Half-open notation: until is excluded.
         */
        @JvmStatic
        fun emptyRangeMessage(from: Number, until: Number): String =
            "Random range is empty: [$from, $until)."

        @JvmStatic
        fun lookupByte(c: Char): Byte {
            // Only characters below '~' index the table. '~' and everything above map to 0.
            return if (c < '~') {
                // c.code is at most 125 here, so the table needs at least 126 entries.
                CharMappings.charToToken[c.code]
            } else 0
        }

        @JvmStatic
        fun encodeToPacket(
            encoder: CharsetEncoder,
            input: CharSequence,
            fromIndex: Int,
            toIndex: Int
        ): ByteReadPacket {
            // Encodes input[fromIndex, toIndex) into a new packet. An empty or reversed range
            // returns an empty packet without touching the encoder. On any failure the builder is
            // closed and the error rethrown.
            val packetBuilder = BytePacketBuilder(null)
            try {
                var start = fromIndex
                if (start < toIndex) {
                    // The first head is requested with at least 1 free byte.
                    var chunk = PacketUtils.prepareWriteHead(packetBuilder, 1, null)
                    try {
                        while (true) {
                            val encoded = CharsetUtils.encodeImpl(encoder, input, start, toIndex, chunk)
                            // encodeImpl reports how many characters it consumed. A negative count
                            // is treated as a broken state.
                            check(encoded >= 0)
                            start += encoded
                            // 0 ends the loop, 8 asks for a larger chunk when nothing fit
                            val nextSize = if (start >= toIndex) {
                                0
                            } else if (encoded == 0) {
                                8
                            } else {
                                1
                            }
                            if (nextSize <= 0) {
                                break
                            }
                            chunk = PacketUtils.prepareWriteHead(packetBuilder, nextSize, chunk)
                        }
                    } finally {
                        // afterHeadWrite commits the written bytes even when encoding threw.
                        packetBuilder.afterHeadWrite()
                    }
                    // Once all input is consumed, encodeComplete is called until it reports done,
                    // so output the encoder still holds at the end is written too.
                    var tail = PacketUtils.prepareWriteHead(packetBuilder, 1, null)
                    // size only tells done from not done. The loop ends only when encodeComplete
                    // reports done, with no cap on the number of rounds.
                    var size = 1
                    try {
                        while (true) {
                            size = if (CharsetUtils.encodeComplete(encoder, tail)) 0 else size + 1
                            if (size <= 0) {
                                break
                            }
                            tail = PacketUtils.prepareWriteHead(packetBuilder, 1, tail)
                        }
                    } finally {
                        packetBuilder.afterHeadWrite()
                    }
                }
                return packetBuilder.build()
            } catch (e: Throwable) {
                packetBuilder.close()
                throw e
            }
        }

        @JvmStatic
        fun copyDownloadInfo(download: Download, downloadInfo: DownloadInfo) {
            // Overwrites each listed field of downloadInfo with the value from download.
            downloadInfo.b = download.getId()
            downloadInfo.l(download.getNamespace())
            downloadInfo.n(download.getUrl())
            downloadInfo.k(download.e0())
            downloadInfo.g = download.d0()
            downloadInfo.h = download.A0()
            downloadInfo.i = MapUtils.copyMap(download.getHeaders())
            downloadInfo.j = download.b0()
            downloadInfo.k = download.getTotal()
            downloadInfo.l = download.getStatus()
            downloadInfo.n = download.Z0()
            downloadInfo.h(download.getError())
            downloadInfo.o = download.getCreated()
            downloadInfo.p = download.getTag()
            downloadInfo.q = download.F0()
            downloadInfo.r = download.getIdentifier()
            downloadInfo.s = download.c0()
            downloadInfo.t = download.getExtras()
            downloadInfo.u = download.c1()
            downloadInfo.v = download.Y0()
        }

        @JvmStatic
        fun toAddressString(address: HostPort): String {
            return address.host + ":" + address.port
        }

        @JvmStatic
        fun appendAllEncoded(builder: ParametersBuilder, parameters: Parameters) {
            // Names are encoded with false and values with true. A name without values is still
            // appended, with an empty list.
            for (name in parameters.names()) {
                val values = parameters.getAll(name) ?: emptyList()
                builder.appendAll(
                    UrlCoding.encodeParameter(name, false),
                    values.map { UrlCoding.encodeParameter(it, true) }
                )
            }
        }

        @JvmStatic
        fun decodeParameters(parameters: ParametersBuilder): Parameters {
            val builder = ParametersFactory.newBuilder()
            for (name in parameters.names()) {
                val values = parameters.getAll(name) ?: emptyList()
                // Only values treat + as a space. Names are decoded without that rule.
                builder.appendAll(
                    UrlCoding.decodeQueryComponent(name),
                    values.map { UrlCoding.decodeQueryComponent(it, plusIsSpace = true) }
                )
            }
            return ParametersImpl(builder.values)
        }

        // Quadratic curve drawn as the equivalent cubic curve
        @JvmStatic
        fun quadTo(x0: Float, y0: Float, x1: Float, y1: Float) {
            // The quadratic control is kept so that T can reflect it.
            lastControlX = x0
            lastControlY = y0
            // Each cubic control is (P + 2Q) / 3, with Q the quadratic control. From (0, 0) with Q
            // = (3, 3) to (6, 0), the cubic controls are (2, 2) and (4, 2).
            val doubleX0 = x0 * 2f
            val doubleY0 = y0 * 2f
            // currentX and currentY are read before cubicTo moves the pen to (x1, y1). cubicTo
            // leaves lastControl alone, so the quadratic control stored above is kept for T.
            cubicTo(
                (currentX + doubleX0) / 3f,
                (currentY + doubleY0) / 3f,
                (x1 + doubleX0) / 3f,
                (y1 + doubleY0) / 3f,
                x1, y1
            )
        }

        @JvmStatic
        fun arcTo(
            rx: Float,
            ry: Float,
            theta: Float,
            isMoreThanHalf: Boolean,
            isPositiveArc: Boolean,
            x1: Float,
            y1: Float
        ) {
            // Converts endpoint arc values (two radii, rotation in degrees, two flags and an
            // absolute end point) into a center and start/end angles, then draws from the pen
            // position.
            val x0 = currentX
            val y0 = currentY
            // A zero radius falls back to the other radius or to the distance to the end point
            var ry = Math.abs(if (ry == 0f) (if (rx == 0f) y1 - y0 else rx) else ry)
            // rx is replaced only after ry is set, so ry's fallback saw the original rx. Negative
            // radii are made positive: -5 becomes 5.
            var rx = Math.abs(if (rx == 0f) x1 - x0 else rx)
            // Coinciding end points, or a radius that is still zero after the fallbacks, draw a
            // straight line instead, so later code never divides by a zero radius.
            if (x1 == x0 && y1 == y0 || rx == 0f || ry == 0f) {
                lineTo(x1, y1)
                return
            }
            val thetaRad = Math.toRadians(theta.toDouble()).toFloat()
            // theta is in degrees. Its cosine and sine serve both for rotating into the ellipse's
            // axes and for rotating back.
            val cosTheta = Math.cos(thetaRad.toDouble()).toFloat()
            val sinTheta = Math.sin(thetaRad.toDouble()).toFloat()
            val dx = x1 - x0
            val dy = y1 - y0
            // Half the chord, rotated by -theta into the ellipse's own axes.
            val x0p = sinTheta * dy / 2f + cosTheta * dx / 2f
            val y0p = cosTheta * dy / 2f + -sinTheta * dx / 2f
            val rxsq = rx * rx
            val rxsqRysq = rxsq * ry * ry
            val rysqX0psq = ry * ry * x0p * x0p
            val rxsqY0psq = rxsq * y0p * y0p
            // lambda < 0 means no ellipse with these radii reaches the end point.
            val lambda = rxsqRysq - rxsqY0psq - rysqX0psq
            val centerOffsetX: Float
            val centerOffsetY: Float
            if (lambda < 0f) {
                // radii too small for the end point: scale them up
                val d = Math.sqrt((1f - lambda / rxsqRysq).toDouble()).toFloat()
                rx *= d
                ry *= d
                centerOffsetX = dx / 2f
                centerOffsetY = dy / 2f
            } else {
                // lambda is not negative here, so the root is real. The denominator is zero only
                // when the end points coincide, and that case returned earlier.
                var coef = Math.sqrt((lambda / (rxsqY0psq + rysqX0psq)).toDouble()).toFloat()
                // Equal flags select the other of the two possible centers, on the opposite side
                // of the chord.
                if (isMoreThanHalf == isPositiveArc) coef = -coef
                val cxp = -coef * y0p * rx / ry
                val cyp = coef * x0p * ry / rx
                // Rotating (cxp, cyp) back by theta and adding half the chord gives the center
                // relative to the start point.
                centerOffsetY = dy / 2f + (cyp * cosTheta + cxp * sinTheta)
                centerOffsetX = dx / 2f + (cosTheta * cxp - sinTheta * cyp)
            }
            // (ux, uy) and (vx, vy) undo the rotation and divide by the radii, so theta1 and
            // theta2 are the start and end angles on a unit circle around the center.
            val ux = cosTheta / rx
            val uy = sinTheta / rx
            val vx = -sinTheta / ry
            val vy = cosTheta / ry
            // The center offset is measured from the start point, so the start relative to the
            // center is its negation.
            val startDx = -centerOffsetX
            val startDy = -centerOffsetY
            var theta1 =
                Math.atan2(
                    (vy * startDy + vx * startDx).toDouble(),
                    (startDy * uy + startDx * ux).toDouble()
                )
                    .toFloat()
            val endDx = dx - centerOffsetX
            val endDy = dy - centerOffsetY
            val theta2 =
                Math.atan2(
                    (vy * endDy + vx * endDx).toDouble(),
                    (uy * endDy + ux * endDx).toDouble()
                )
                    .toFloat()
            val cx = centerOffsetX + x0
            val cy = centerOffsetY + y0
            val endX = dx + x0
            val endY = dy + y0
            // hasStart is set before either branch draws, as in cubicTo and lineTo, so Z returns
            // to where this arc's subpath began.
            if (!hasStart) {
                startX = currentX
                startY = currentY
                hasStart = true
            }
            // After an arc the last control point equals the end point, so a following S or T
            // reflects nothing.
            lastControlX = endX
            currentX = endX
            lastControlY = endY
            currentY = endY

            // special cases
            if (rx == ry && thetaRad == 0f) {
                // A circle without rotation goes straight to Path.arcTo, in degrees. The angle
                // difference is replaced by its complement when it covers the wrong side: a 90°
                // difference with isMoreThanHalf set becomes a 270° sweep, and a cleared
                // isPositiveArc makes the sweep negative.
                val startAngle = Math.toDegrees(theta1.toDouble()).toFloat()
                var sweepAngle =
                    Math.abs((startAngle - Math.toDegrees(theta2.toDouble()).toFloat()) % 360.0f)
                if (if (isMoreThanHalf) sweepAngle < 180f else sweepAngle > 180f) {
                    sweepAngle = 360 - sweepAngle
                }
                if (!isPositiveArc) {
                    sweepAngle = -sweepAngle
                }
                // Both extents use rx, which holds here only because rx == ry.
                val rect = RectF(
                    (cx - rx) * 1f,
                    (cy - rx) * 1f,
                    (cx + rx) * 1f,
                    (cy + rx) * 1f
                )
                // Path.arcTo without forceMoveTo joins the arc to the current point with a line
                // when the two differ.
                path!!.arcTo(rect, startAngle, sweepAngle)

                commands!!.add(
                    Command(
                        PathElementType.kCGPathElementAddCurveToPoint,
                        arrayOf(
                            PathPoint()
                        )
                    )
                )


            } else {
                // general cases
                val cosThetaNew = Math.cos(thetaRad.toDouble()).toFloat()
                val sinThetaNew = Math.sin(thetaRad.toDouble()).toFloat()

                // These four values map unit-circle points onto the ellipse: scale by rx and ry,
                // rotate by theta, then add (cx, cy).
                val x1NextCorner = cosThetaNew * rx
                val y1NextCorner = -sinThetaNew * ry

                val x2NextCorner = sinThetaNew * rx
                val y2NextCorner = cosThetaNew * ry

                // Adding or subtracting one full turn gives the sweep the sign that isPositiveArc
                // asks for.
                var deltaTheta = theta2 - theta1
                if (deltaTheta < 0 && isPositiveArc) {
                    deltaTheta = (deltaTheta + 2.0 * Math.PI).toFloat()
                } else if (deltaTheta > 0 && !isPositiveArc) {
                    deltaTheta = (deltaTheta - 2.0 * Math.PI).toFloat()
                }

                // At most a quarter turn per cubic. Rounding to four decimals first keeps float
                // noise from adding a segment: a raw count of 2.00001 rounds to 2.0 and gives two
                // curves, not three.
                val curveCountRaw = deltaTheta / (0.5 * Math.PI)
                val scale = Math.pow(10.0, 4.0)
                val curveCount = Math.ceil(Math.abs(Math.round(curveCountRaw * scale) / scale)).toInt()
                // eta keeps the sign of deltaTheta, so the segments run in the direction that
                // isPositiveArc chose.
                val eta = deltaTheta / curveCount
                // Handle length for a circular segment of angle eta is 4/3 · tan(eta / 4), about
                // 0.5523 for a quarter turn. A zero sweep gives curveCount 0, so the loop never
                // runs and the non-finite eta is never used.
                val handleLength = (Math.tan((eta / 4f).toDouble()) * (4.0 / 3.0)).toFloat()

                // The anchor starts on the unit circle at theta1, and each round moves it on by
                // eta.
                var anchorCornerX = Math.cos(theta1.toDouble()).toFloat()
                var anchorCornerY = Math.sin(theta1.toDouble()).toFloat()
                for (i in 0 until curveCount) {
                    // Each control point lies on the tangent at its segment end, handleLength away
                    // from the anchor on the unit circle.
                    val unitCp1OffsetX = anchorCornerX - handleLength * anchorCornerY
                    val unitCp1OffsetY = anchorCornerX * handleLength + anchorCornerY
                    // theta1 is advanced in place, so after the last round it equals theta2 up to
                    // float error.
                    theta1 += eta
                    anchorCornerX = Math.cos(theta1.toDouble()).toFloat()
                    anchorCornerY = Math.sin(theta1.toDouble()).toFloat()
                    val unitCp2OffsetX = handleLength * anchorCornerY + anchorCornerX
                    val unitCp2OffsetY = anchorCornerY - handleLength * anchorCornerX
                    // A unit point (u, v) maps to (cx + rx·cosθ·u − ry·sinθ·v, cy + rx·sinθ·u +
                    // ry·cosθ·v).
                    path!!.cubicTo(
                        (y1NextCorner * unitCp1OffsetY + (x1NextCorner * unitCp1OffsetX + cx)) * 1f,
                        (unitCp1OffsetY * y2NextCorner + (unitCp1OffsetX * x2NextCorner + cy)) * 1f,
                        (y1NextCorner * unitCp2OffsetY + (x1NextCorner * unitCp2OffsetX + cx)) * 1f,
                        (unitCp2OffsetY * y2NextCorner + (unitCp2OffsetX * x2NextCorner + cy)) * 1f,
                        (y1NextCorner * anchorCornerY + (x1NextCorner * anchorCornerX + cx)) * 1f,
                        (y2NextCorner * anchorCornerY + (x2NextCorner * anchorCornerX + cy)) * 1f
                    )

                    commands!!.add(
                        Command(
                            PathElementType.kCGPathElementAddCurveToPoint,
                            arrayOf(
                                PathPoint(),
                                PathPoint(),
                                PathPoint()
                            )
                        )
                    )

                }
            }
        }

        @JvmStatic
        fun closePath() {
            // Z with no drawing since the last move does nothing. Otherwise the pen returns to the
            // subpath start, and the next drawing command records a new start.
            if (hasStart) {
                currentX = startX
                currentY = startY
                hasStart = false
                path!!.close()
                commands!!.add(
                    Command(
                        PathElementType.kCGPathElementCloseSubpath,
                        arrayOf(
                            PathPoint()
                        )
                    )
                )
            }
        }

        @JvmStatic
        fun cubicTo(
            x0: Float,
            y0: Float,
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float
        ) {
            // The first drawing command of a subpath records where Z should return.
            if (!hasStart) {
                startX = currentX
                startY = currentY
                hasStart = true
            }
            // lastControl is left alone here. Callers set it for S reflection.
            currentX = x2
            currentY = y2

            path!!.cubicTo(
                x0 * 1f,
                y0 * 1f,
                x1 * 1f,
                y1 * 1f,
                x2 * 1f,
                y2 * 1f
            )
            commands!!.add(
                Command(
                    PathElementType.kCGPathElementAddCurveToPoint,
                    arrayOf(
                        PathPoint(),
                        PathPoint(),
                        PathPoint()
                    )
                )
            )
        }

        @JvmStatic
        fun lineTo(x: Float, y: Float) {
            if (!hasStart) {
                startX = currentX
                startY = currentY
                hasStart = true
            }
            currentX = x
            // The end of a line becomes the last control, so a following S or T reflects onto the
            // pen itself.
            lastControlX = currentX
            currentY = y
            lastControlY = currentY
            path!!.lineTo(
                x * 1f,
                y * 1f
            )

            commands!!.add(
                Command(
                    PathElementType.kCGPathElementAddLineToPoint,
                    arrayOf(
                        PathPoint()
                    )
                )
            )

        }

        @JvmStatic
        fun moveTo(x: Float, y: Float) {
            // A move sets the point a later Z returns to. hasStart is left for the first drawing
            // command to set.
            currentX = x
            lastControlX = currentX
            startX = currentX

            currentY = y
            lastControlY = currentY
            startY = currentY

            path!!.moveTo(
                x * 1f,
                y * 1f
            )
            commands!!.add(
                Command(
                    PathElementType.kCGPathElementMoveToPoint,
                    arrayOf(
                        PathPoint()
                    )
                )
            )
        }

        /**
         * Parses path data into a Path. Parser state lives in shared companion fields, which is
         * why parsing is synchronized. The helpers below read that state and are meant to run only
         * inside a parse. Malformed data throws Error. Empty data gives an empty Path.
         */
        @JvmStatic
        @Synchronized
        fun parsePath(d: String): Path {
            // All shared state is reset at the start, so a parse that threw earlier leaves nothing
            // behind for the next one.
            commands = ArrayList()
            path = Path()

            length = d.length
            data = d

            var command = ' '
            currentX = 0f
            currentY = currentX
            lastControlX = currentX
            lastControlY = currentY
            startX = currentX
            startY = currentY
            hasStart = false
            var nextValueIsNumber: Boolean
            var valueIsNumber: Boolean
            position = 0
            // Each round reads one command letter, or repeats the previous command, and then reads
            // the values that command takes.
            while (position < length) {
                skipWhitespace()
                if (position >= length) {
                    break
                }
                // Until the first command is read, only M or m may appear.
                nextValueIsNumber = command != ' '
                var nextCommand = false
                val parserState: Char = data!![position]

                if (nextValueIsNumber) {
                    // A number where a command could appear repeats the previous command with a
                    // new set of values.
                    valueIsNumber = parserState in '0'..'9' || parserState == '.' || parserState == '-' || parserState == '+'
                } else {
                    valueIsNumber = false
                }
                // This test runs before the letter is classified, so a leading command other than
                // M or m throws even when it is a valid command.
                if (!nextValueIsNumber && parserState != 'M' && parserState != 'm') {
                    throw Error("UnexpectedData")
                }

                when (parserState) {
                    'A', 'C', 'H', 'L', 'M', 'Q', 'S', 'T', 'V', 'Z' -> nextCommand =
                        true

                    'a', 'c', 'h', 'l', 'm', 'q', 's', 't', 'v', 'z' -> nextCommand =
                        true
                }
                if (nextCommand) {
                    valueIsNumber = false
                    command = parserState
                    position++
                } else if (!valueIsNumber) {
                    throw Error("UnexpectedData")
                } else {
                    // Z takes no values, so a number after it is an error.
                    if (command == 'Z' || command == 'z') {
                        throw Error("UnexpectedData")
                    }
                    // further coordinate pairs after a move are drawn as lines
                    if (command == 'M' || command == 'm') {
                        command = if (command.isUpperCase()) {
                            'L'
                        } else {
                            'l'
                        }
                    } else {
                        // Any other repeated command clears valueIsNumber, so only a repeated move
                        // is switched back to M afterwards.
                        valueIsNumber = false
                    }
                }
                // isUpper is taken after the change from M to L, so L and l keep the case of the
                // move.
                val isUpper = command.isUpperCase()
                // Kotlin evaluates arguments left to right, so parseNumber consumes values in the
                // written order. Each relative value is added to the pen position as it was before
                // this command.
                when (command) {
                    'A' -> arcTo(
                        parseNumber(),
                        parseNumber(),
                        parseNumber(),
                        parseFlag(),
                        parseFlag(),
                        parseNumber(), parseNumber()
                    )
                    'a' -> arcTo(
                        parseNumber(),
                        parseNumber(),
                        parseNumber(),
                        parseFlag(),
                        parseFlag(),
                        parseNumber() + currentX,
                        parseNumber() + currentY
                    )
                    'C' -> {
                        val x0 = parseNumber()
                        val y0 = parseNumber()
                        val x1 = parseNumber()
                        val y1 = parseNumber()
                        val x2 = parseNumber()
                        val y2 = parseNumber()

                        // For C the second control point is kept so a following S can reflect it.
                        lastControlX = x1
                        lastControlY = y1

                        cubicTo(x0, y0, x1, y1, x2, y2)
                    }
                    'c' -> {
                        // All three points are offsets from the pen as it was before the command.
                        // currentX changes only inside cubicTo, after every value has been read.
                        val x0 = parseNumber() + currentX
                        val y0 = parseNumber() + currentY

                        val x1 = parseNumber()
                        val y1 = parseNumber()
                        val x2 = x1 + currentX
                        val y2 = y1 + currentY

                        lastControlX = x2
                        lastControlY = y2

                        cubicTo(
                            x0, y0, x2, y2,
                            parseNumber() + currentX,
                            parseNumber() + currentY
                        )
                    }
                    'H' -> lineTo(parseNumber(), currentY)
                    'h' -> lineTo(parseNumber() + currentX, currentY + 0f)
                    'L' -> lineTo(parseNumber(), parseNumber())
                    'l' -> lineTo(
                        parseNumber() + currentX,
                        parseNumber() + currentY
                    )
                    'M' -> moveTo(parseNumber(), parseNumber())
                    'm' -> moveTo(
                        parseNumber() + currentX,
                        parseNumber() + currentY
                    )
                    'Q' -> quadTo(
                        parseNumber(), parseNumber(), parseNumber(), parseNumber()
                    )
                    'q' -> quadTo(
                        parseNumber() + currentX, parseNumber() + currentY,
                        parseNumber() + currentX, parseNumber() + currentY
                    )
                    'S' -> {
                        val cx = parseNumber()
                        val cy = parseNumber()
                        val x = parseNumber()
                        val y = parseNumber()

                        // The first control point is the previous control reflected through the
                        // pen: at (10, 10) with a last control of (8, 6) it is (12, 14). After a
                        // line or a move the last control equals the pen, so the reflection is the
                        // pen itself.
                        cubicTo(
                            currentX * 2f - lastControlX,
                            currentY * 2f - lastControlY,
                            cx, cy, x, y
                        )
                        // Set after cubicTo, which leaves lastControl alone, so the next S
                        // reflects this command's second control.
                        lastControlX = cx
                        lastControlY = cy
                    }
                    's' -> {
                        // As with c, both points are offsets from the pen before the command.
                        val cx = parseNumber() + currentX
                        val cy = parseNumber() + currentY

                        val x = parseNumber() + currentX
                        val y = parseNumber() + currentY

                        cubicTo(
                            currentX * 2f - lastControlX,
                            currentY * 2f - lastControlY,
                            cx, cy, x, y
                        )
                        lastControlX = cx
                        lastControlY = cy
                    }
                    'T' -> {
                        // quadTo then stores the reflected point as the last control, so a run of
                        // T commands keeps chaining.
                        quadTo(
                            currentX * 2f - lastControlX,
                            currentY * 2f - lastControlY,
                            parseNumber(),
                            parseNumber()
                        )
                    }
                    't' -> {
                        quadTo(
                            currentX * 2f - lastControlX,
                            currentY * 2f - lastControlY,
                            parseNumber() + currentX,
                            parseNumber() + currentY
                        )
                    }
                    'V' -> {
                        lineTo(currentX, parseNumber())
                    }
                    'v' -> {
                        lineTo(currentX + 0f, currentY + parseNumber())
                    }
                    'Z', 'z' -> closePath()
                    else -> throw Error("UnexpectedData")
                }
                // Restores the move command after an implicit line, so every further pair after M
                // is again turned into a line.
                if (valueIsNumber) {
                    command = if (isUpper) {
                        'M'
                    } else {
                        'm'
                    }
                }
            }
            // The shared field still refers to the returned Path after the call.
            return this.path!!
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseFloat(reader: BufferedJsonReader, composition: LottieComposition, isDp: Boolean): AnimatableFloatValue {
            // With isDp the values are scaled by LottieUtils.dpScale(). Otherwise they are read
            // with a scale of 1.
            return AnimatableFloatValue(
                KeyframesParser.parse(if (isDp) LottieUtils.dpScale() else 1.0f, composition, FloatParser.INSTANCE, reader)
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseInteger(reader: JsonReader, composition: LottieComposition): AnimatableIntegerValue {
            return AnimatableIntegerValue(
                KeyframesParser.parse(1.0f, composition, IntegerParser.INSTANCE, reader)
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parsePoint(reader: JsonReader, composition: LottieComposition): AnimatablePointValue {
            // Points are always scaled by dpScale, unlike integers, which never are.
            return AnimatablePointValue(
                KeyframesParser.parse(LottieUtils.dpScale(), composition, PointFParser.INSTANCE, reader)
            )
        }

        @JvmStatic
        fun parseFlag(): Boolean {
            skipWhitespace()
            // Exactly one character is read, so flags need no separator: "1020" reads as flag 1,
            // flag 0, then the number 20. At the end of the data this index throws
            // StringIndexOutOfBoundsException rather than Error.
            val character = data!![position]
            if (character == '0' || character == '1') {
                position++
            } else {
                throw Error("UnexpectedData")
            }
            if (position < length) {
                if (data!![position] == ',') {
                    position++
                }
            }
            skipWhitespace()
            return character == '1'
        }

        @JvmStatic
        fun parseNumber(): Float {
            // This test runs before whitespace is skipped, so data that ends in spaces passes it
            // and fails the next check with the InvalidNumber message.
            if (position == length) {
                throw Error("UnexpectedEnd")
            }
            skipWhitespace()
            val start = position
            if (start == length) {
                throw Error("InvalidNumber i=" + position + ", l=" + length + ", s=" + data)
            }
            var c: Char = data!![start]
            if (c == '-' || c == '+') {
                position++
                c = data!![position]
            }
            // Digits before the point are optional, so ".5" and "-.5" parse. A sign followed by a
            // letter throws.
            if (c in '0'..'9') {
                skipDigits()
                if (position < length) {
                    c = data!![position]
                }
            } else if (c != '.') {
                throw Error("InvalidNumber c != '.', s=" + data)
            }
            // A second point ends the number, so "0.5.5" reads as 0.5 and then .5.
            if (c == '.') {
                position++
                skipDigits()
                if (position < length) {
                    c = data!![position]
                }
            }
            // An e followed by m or x is not read as an exponent, so "2em" yields 2 and leaves em
            // in the data.
            if (
                (c == 'e' || c == 'E') && position + 1 < length
                && data!![position + 1] != 'm' && data!![position + 1] != 'x'
            ) {
                position++
                c = data!![position]
                if (c == '+' || c == '-') {
                    position++
                    skipDigits()
                } else if (c in '0'..'9') {
                    skipDigits()
                } else {
                    throw Error("InvalidNumber, c=$c s=$data")
                }
            }
            // A lone point, with no digits either side, reaches toFloat and throws
            // NumberFormatException rather than Error.
            val n = data!!.substring(start, position).toFloat()
            // Text that overflows Float, such as a huge exponent, is rejected rather than returned
            // as infinity.
            if (n.isInfinite() || n.isNaN()) {
                throw Error("InvalidNumber isInfinite or isNaN, n=" + n + ", s=" + data)
            }

            skipWhitespace()
            // At most one comma after the number is consumed, so "1,2" and "1 2" read the same.
            if (position < length && data!![position] == ',') {
                position++
            }
            return n
        }

        @JvmStatic
        fun skipDigits() {
            while (position < length && data!![position].isDigit()) {
                position++
            }
        }

        @JvmStatic
        fun skipWhitespace() {
            while (position < length && Character.isWhitespace(data!![position])) {
                position++
            }
        }

        /**
         * Parser state shared by parsePath and its helpers. The values are meaningful only during
         * a parse.
         */
        @JvmField
        var position: Int = 0
        @JvmField
        var length: Int = 0
        @JvmField
        var data: String? = null
        @JvmField
        var path: Path? = null
        @JvmField
        var commands: ArrayList<Any>? = null
        @JvmField
        var currentX = 0f
        @JvmField
        var currentY = 0f
        /**
         * Last control point for S and T reflection, in absolute coordinates.
         */
        @JvmField
        var lastControlX = 0f
        @JvmField
        var lastControlY = 0f
        @JvmField
        var startX = 0f
        @JvmField
        var startY = 0f
        @JvmField
        var hasStart = false
        @JvmField
        var sharedState: SharedState? = null
        @JvmField
        var sharedFlag = false
        @JvmField
        val instance = LibraryHelpers()
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)
        @JvmField
        val defaultInstance = LibraryHelpers()

        @JvmStatic
        fun appendValue(existingValue: Any?, value: Any?): Any? {
            // The result is either a single item or an ArrayList of items. null yields value
            // itself, a list is appended to in place, and a second item creates a list of both. A
            // first item that is itself an ArrayList is treated as the list.
            if (existingValue == null) {
                return value
            }
            if (existingValue is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                val list = existingValue as ArrayList<Any?>
                list.add(value)
                return list
            }
            val arrayList = ArrayList<Any?>(4)
            arrayList.add(existingValue)
            arrayList.add(value)
            return arrayList
        }

        @JvmStatic
        @Throws(ParserException::class)
        fun checkArgument(
            expression: Boolean,
            errorMessageTemplate: String?
        ) {
            if (!expression) {
                throw ParserException.create(errorMessageTemplate, null)
            }
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            // On a failure path, a close error is attached to cause as suppressed instead of
            // replacing it. Without a cause, close errors propagate. cause itself is not rethrown
            // here.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        // Copies the elements, growing the array if the collection yields more than its size
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // size only sets the starting length. The iterator decides the final count.
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any?>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows by about half: next = 4 gives 13 >>> 1 = 6. If the arithmetic
                            // wraps or stops growing, the size is capped at 2147483645.
                            // OutOfMemoryError is thrown once that cap is already reached.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The collection yielded fewer elements than its size, so the copy is
                            // trimmed to the count actually read.
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
            }
            // Empty collections share the single zero-length EMPTY_ARRAY.
            return EMPTY_ARRAY
        }

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
            // A null array throws NullPointerException.
            val target = array ?: throw NullPointerException()
            val size = collection.size
            if (size == 0) {
                // An empty collection nulls the first slot of a non-empty target and returns the
                // target.
                if (target.size > 0) {
                    target[0] = null
                }
                return target
            }
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                // A target with room enough is filled in place and returned. Otherwise a new array
                // of the target's component type is made.
                @Suppress("UNCHECKED_CAST")
                var result: Array<Any?> = if (size <= target.size) {
                    target
                } else {
                    // reflect.Array.newInstance keeps the runtime component type, so a String[]
                    // target yields a String[].
                    java.lang.reflect.Array.newInstance(target.javaClass.componentType, size) as Array<Any?>
                }
                var i = 0
                while (true) {
                    val next = i + 1
                    result[i] = iterator.next()
                    if (next >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        var newSize = (next * 3 + 1) ushr 1
                        if (newSize <= next) {
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // When the target has room left, the slot after the last element is set to
                        // null. Three elements in a target of five leave target[3] null.
                        if (result === target) {
                            target[next] = null
                            return target
                        }
                        return Arrays.copyOf(result, next)
                    }
                    i = next
                }
            }
            // Reached when size was not zero but the iterator yielded nothing. The target is then
            // treated as for an empty collection.
            if (target.size > 0) {
                target[0] = null
            }
            return target
        }

        @JvmStatic
        fun closeQuietly(th: DataSource?) {
            // Only IOException is swallowed. Other exceptions from close still propagate.
            if (th != null) {
                try {
                    th.close()
                } catch (ioe: IOException) {
                    // no-op
                }
            }
        }

        @JvmStatic
        fun serializerOrNull(kc: KClass<*>, vararg args: KSerializer<*>): KSerializer<*>? {
            val cls = kc.java
            val serializers: MutableList<KSerializer<*>> = args.clone().toMutableList()

            // 1. Standard enum?
            if (cls.isEnum &&
                cls.getAnnotation(Serializable::class.java) == null &&
                cls.getAnnotation(Polymorphic::class.java) == null
            ) {
                val fqName = cls.canonicalName
                val jEnum = cls.enumConstants

                @Suppress("UNCHECKED_CAST")
                val factory = EnumSerializer(fqName, jEnum as Array<Enum<*>>)

                return factory
            }

            // 2. Interface -> polymorphic serializer
            if (cls.isInterface) {
                val annotation = cls.getAnnotation(Serializable::class.java)
                // An interface whose @Serializable names a custom serializer in with gets no
                // polymorphic serializer here and goes on to the later lookups.
                val factory: KSerializer<*>? =
                    if (annotation == null || annotation.with == PolymorphicSerializer::class) PolymorphicSerializer(
                        cls.kotlin
                    ) else null
                if (factory != null)
                    return factory
            }

            // 3. Companion proxy (classic)
            val companion = try {
                val c = cls.getDeclaredField("Companion")
                c.isAccessible = true
                c.get(null)
            } catch (e: Throwable) {
                // Any failure to read Companion is treated as having no companion.
                null
            }

            if (companion != null) {
                // try invoke
                val companionClazz = companion.javaClass
                val factory = try {
                    // The method must take one KSerializer parameter per type argument, or none
                    // when there are no type arguments.
                    val method = companionClazz.getDeclaredMethod(
                        "serializer",
                        *(if (serializers.isEmpty()) emptyArray<Class<*>>() else serializers.map { _ -> KSerializer::class.java }
                            .toTypedArray()))
                    method.invoke(
                        companion,
                        *serializers.toTypedArray()
                    ) as? KSerializer<*>
                } catch (e: NoSuchMethodException) {
                    // A companion without a matching serializer method falls through to the next
                    // lookup.
                    null
                } catch (e: InvocationTargetException) {
                    // Rethrow with the cause's message
                    val cause = e.cause
                    if (cause != null) {
                        throw InvocationTargetException(cause, cause.message ?: e.message)
                    }
                    throw e
                }

                if (factory != null)
                    return factory
            }

            // These run only when the companion gave nothing. The first lookup that finds a
            // serializer wins.
            serializerFromInstanceField(cls)?.let { return it }
            serializerFromNestedClass(cls)?.let { return it }

            val hasSerializable = cls.getAnnotation(Polymorphic::class.java) != null ||
                    (cls.getAnnotation(Serializable::class.java)?.let { it.with == PolymorphicSerializer::class }
                        ?: false)
            // Only classes marked @Polymorphic, or @Serializable with PolymorphicSerializer, get a
            // polymorphic serializer here. Any other class yields null.
            if (hasSerializable) {
                return PolymorphicSerializer(
                    cls.kotlin
                )
            }

            return null
        }

        private fun serializerFromInstanceField(cls: Class<*>): KSerializer<*>? {
            // Kotlin 'object' classes are exposed as a static field named INSTANCE.
            // If it exists and exposes a 'serializer()', use that as the lookup path.
            val instanceField = cls.declaredFields
                .singleOrNull { it.name == "INSTANCE" && it.type == cls && Modifier.isStatic(it.modifiers) }
                ?: return null
            val instance = instanceField.get(null)

            // cls.methods lists public methods only, inherited ones included.
            val serializerMethod = cls.methods
                .singleOrNull {
                    it.name == "serializer" &&
                            it.parameterTypes.isEmpty() &&
                            it.returnType == KSerializer::class.java
                } ?: return null

            // A result that is not a KSerializer becomes null through the safe cast.
            return serializerMethod.invoke(instance) as? KSerializer<*>
        }

        private fun serializerFromNestedClass(cls: Class<*>): KSerializer<*>? {
            // Generated serializers are nested classes named '$serializer'.
            return try {
                val serializerNestedClass = cls.declaredClasses
                    .singleOrNull { it.simpleName == "\$serializer" }
                // Only NoSuchFieldException is caught. Other reflection errors propagate.
                serializerNestedClass?.getField("INSTANCE")?.get(null) as? KSerializer<*>
            } catch (e: NoSuchFieldException) {
                null
            }
        }

        @JvmStatic
        fun putBooleanOrNull(j: JsonObjectBuilder, s: String, b: Boolean?) {
            // null becomes JsonNull. Otherwise a non-string literal is written, so the value
            // appears as true or false without quotes.
            j.put(s, if (b == null) JsonNull else JsonLiteral(b, false))
        }

        @JvmStatic
        fun putStringOrNull(j: JsonObjectBuilder, key: String, s: String?) {
            j.put(key, SharedFunctions.jsonPrimitive(s))
        }

        /**
         * Decodes at most exhaustive characters from the packet. Malformed or unmappable input
         * throws.
         */
        @JvmStatic
        fun decodeToString(decoder: CharsetDecoder, packet: ByteReadPacket, exhaustive: Int): String {
            // The initial capacity is the smaller of exhaustive and the bytes left in the packet.
            // The builder can still grow past it.
            val maxCharactersSize: Int =
                Math.min(exhaustive.toLong(), packet.headLimit - packet.headPosition + packet.tailRemaining).toInt()
            val outputString = StringBuilder(maxCharactersSize)
            // One buffer of 8192 characters is reused in every round, which is the 8192 tested
            // below.
            val cb = CharBuffer.allocate(8 * 1024)


            var discarded = 0
            val first = PacketUtils.prepareReadFirstHead(packet, 1)
            if (first != null) {
                var chunk: ChunkBuffer = first
                var size = 1
                var readSize = 1
                var copied = 0
                while (true) {
                    var remaining: Int
                    try {
                        remaining = chunk.writePosition - chunk.readPosition
                        if (remaining >= size) {
                            val rem = exhaustive - copied
                            // Reaching the limit sets size to 0, which releases the head and ends
                            // the loop below.
                            if (rem == 0) {
                                size = 0
                            } else {
                                val input = SharedFunctions.sliceBuffer(chunk.memory, chunk.readPosition, remaining)
                                cb.clear()
                                // The output buffer is cut to the characters still allowed, so the
                                // decoder stops at the limit.
                                if (rem < 8192) cb.limit(rem)
                                val result = decoder.decode(input, cb, false)
                                cb.flip()
                                copied += cb.remaining()
                                outputString.append(cb)
                                if (result.isMalformed || result.isUnmappable) {
                                    CharsetUtils.throwDecodeError(result)
                                }
                                // an incomplete character needs more bytes in the next chunk
                                readSize = if (result.isUnderflow && input.hasRemaining()) readSize + 1 else 1
                                check(input.limit() == remaining) { "Buffer's limit change is not allowed" }
                                // Only the bytes the decoder consumed are dropped. A leftover
                                // partial sequence stays for the next round.
                                chunk.discardExact(input.position())
                                size = readSize
                            }
                            remaining = chunk.writePosition - chunk.readPosition
                        }
                    } catch (e: Throwable) {
                        // The current head is released before rethrowing.
                        PacketUtils.completeReadHead(packet, chunk)
                        throw e
                    }
                    // An empty chunk moves on to the next one. A chunk that still holds at least
                    // size bytes is kept. Otherwise the head is released and requested again with
                    // at least size bytes, so a character split across chunks is decoded whole.
                    val next: ChunkBuffer? = if (remaining == 0) {
                        PacketUtils.prepareReadNextHead(packet, chunk)
                    } else if (remaining >= size && chunk.capacity - chunk.limit >= 8) {
                        chunk
                    } else {
                        PacketUtils.completeReadHead(packet, chunk)
                        PacketUtils.prepareReadFirstHead(packet, size)
                    }
                    if (next != null) {
                        chunk = next
                        if (size > 0) {
                            continue
                        }
                        PacketUtils.completeReadHead(packet, chunk)
                    }
                    break
                }
                // The flush starts from the characters already copied, so it keeps to the same
                // overall limit.
                discarded = copied
            }

            do {
                cb.clear()

                val rem = (exhaustive - discarded).toInt()
                // Nothing more is flushed once the limit is reached, even if the decoder still
                // holds characters.
                if (rem == 0) break

                if (rem < cb.remaining()) cb.limit(rem)
                // Flushes characters the decoder still holds, with endOfInput set, and repeats
                // while the output buffer overflowed. The same character limit applies.
                val cr: CoderResult = decoder.decode(CharsetUtils.emptyByteBuffer, cb, true)
                cb.flip()
                discarded += cb.remaining()
                outputString.append(cb)

                if (cr.isUnmappable || cr.isMalformed) {
                    CharsetUtils.throwDecodeError(cr)
                }
            } while (cr.isOverflow)

            return outputString.toString()
        }

        suspend fun awaitNextValue(source: ByteReadChannel, channel: ByteChannel, limit: Long): Long {
            // channel is closed normally once the copy returns. The number of bytes copied is
            // passed on.
            val copied = ChannelUtils.copyTo(source, channel, limit)
            channel.close(null)
            return copied
        }

        @JvmStatic
        fun encodeWithSerializer(
            json: JsonFormat,
            writer: JsonWriter,
            serializer: KSerializer<Any?>,
            value: Any?
        ) {
            val modeReuseCache = arrayOfNulls<JsonEncoder>(CommonUtils.enumValues(4).size)
            val composer: Composer = if (json.configuration.prettyPrint) {
                PrettyComposer(writer, json)
            } else {
                Composer(writer)
            }
            StreamingJsonEncoder(composer, json, 1, modeReuseCache).encodeSerializableValue(serializer, value)
        }

        /**
         * Only these two names count, and the match is exact, so "HTTPS" does not match.
         */
        @JvmStatic
        fun isSecureScheme(ps: UrlProtocol): Boolean =
            ps.name == "https" || ps.name == "wss"

        @JvmStatic
        fun fromCode(code: Int): Int {
            // -1 maps to 3, 1 maps to 1, and every other code, 0 included, maps to 2.
            var result = 1
            if (code != -1) {
                if (code == 0 || code != 1) {
                    result = 2
                }
            } else {
                result = 3
            }
            return result
        }
    }

    /**
     * This toggle always reports disabled.
     */
    override fun isEnabled(): Boolean = false

    /**
     * Writes a run of characters as a length-prefixed byte block, then randomizes every codeword
     * of it.
     */
    override fun encode(context: EncoderContext) {
        // Slot 0 holds the length header. It is filled in once the run length is known.
        val buffer = StringBuilder().append('\u0000')
        // One character is taken before each test, so the run is never empty when input remains.
        // The run stops at the first position where lookAheadTest returns something other than 5,
        // and newEncoding is then set to 0.
        while (context.hasMoreCharacters()) {
            buffer.append(context.currentChar)
            context.pos++
            if (HighLevelEncoder.lookAheadTest(context.pos, 5, context.message) != 5) {
                context.newEncoding = 0
                break
            }
        }
        // dataCount excludes the header slot. currentSize counts that slot as one codeword.
        val dataCount = buffer.length - 1
        // With 10 codewords already written and a run of 4 characters, currentSize is 15.
        val currentSize = context.codewordCount + dataCount + 1
        context.updateSymbolInfo(currentSize)
        val mustPad = context.symbolInfo.dataCapacity - currentSize > 0
        // The zero placeholder is kept only when the run ends the message and exactly fills the
        // symbol. A zero length field means the data runs to the end of the symbol.
        if (context.hasMoreCharacters() || mustPad) {
            // Up to 249 fits one header byte. 250 to 1555 takes two: 600 gives 251 then 100, and
            // 1555 gives 255 then 55.
            if (dataCount <= 249) {
                buffer.setCharAt(0, dataCount.toChar())
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: $dataCount")
                }
                buffer.setCharAt(0, (dataCount / 250 + 249).toChar())
                // The second header byte goes in after slot 0, so the data moves right by one.
                buffer.insert(1, (dataCount % 250).toChar())
            }
        }
        val length = buffer.length
        for (i in 0 until length) {
            val c = buffer[i]
            // 255-state randomizing of each codeword
            var randomized = (context.codewordCount + 1) * 149 % 255 + 1 + c.code
            // With position p = codewordCount + 1, the offset is p·149 % 255 + 1. For p = 1 that
            // is 150, so a byte of 120 becomes 270 and wraps to 14. After the wrap the result
            // never exceeds 254.
            if (randomized > 255) {
                randomized -= 256
            }
            context.writeCodeword(randomized.toChar())
        }
    }

    /**
     * Every name gets the same shared DefaultProvidedValue.INSTANCE.
     */
    override fun provide(name: String): ProvidedValue {
        return DefaultProvidedValue.INSTANCE
    }

    /**
     * Every call returns a new empty list.
     */
    override fun construct(): Any {
        return ArrayList<Any>()
    }

    override fun create(block: HttpEngineConfig.() -> Unit): HttpEngine {
        // The block runs once, on a fresh config, before the engine is built from it.
        val config = HttpEngineConfig()
        block.invoke(config)
        return HttpEngine(config)
    }

    override fun onFailure(call: Call<Any>?, t: Throwable?) {
        // Only logs. Nothing is retried or rethrown.
        CommonUtils.logAppended(
            StringBuilder("requestSubscribe onFailure "),
            t?.message,
            "SubscribeDesignerButton"
        )
    }

    override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
        // A null response appends the text null for the success flag.
        CommonUtils.logAppended(
            StringBuilder("requestSubscribe onResponse ").append(response?.isSuccessful).append(' '),
            response?.message(),
            "SubscribeDesignerButton"
        )
    }

    override fun create(container: ComponentContainer): Any {
        return Registrar.`_lambda$getComponents$0$Registrar`(container)
    }

}
