/*
 * Reads serial bytes into the Driver's shared 512-byte buffer and uses them either to drive a logo
 * upload or to extract one answer frame. A frame starts after the pair 0x10 0x02 and ends at an
 * unescaped 0x10 0x03. Inside a frame, doubled 0x10 bytes are collapsed before the bytes go to
 * ResponceManager. While BMPupload is set, an 0x05 in the buffer sends the next part of BMPfile
 * through Logo2ProcessFREE and reports progress. A start pair arriving during an upload cancels
 * it. The buffer, upload state, timer and listener all live on the Driver and are shared with it.
 */
package app.ui;

import java.nio.ByteBuffer;
import java.util.Arrays;

import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

final class SerialEventHandler implements SerialPortEventListener {
    private Driver driver;

    /**
     * Replaces driver.buffer with a fresh 512-byte buffer; emptyBuffer needs at least 512
     * entries.
     */
    public SerialEventHandler(Driver driver) {
        this.driver = driver;
        driver.buffer = ByteBuffer.allocate(512);
        for (int i = 0; i < 512; i++)
            driver.emptyBuffer[i] = 0;
    }

    @Override
    final public void serialEvent(SerialPortEvent event) {
        // Only receive-character events with at least one byte waiting are handled; all other
        // event types fall through untouched.
        if (event.isRXCHAR() && event.getEventValue() > 0) {
            try {
                byte buffer[] = driver.serialPort.readBytes();
                // Bytes accumulate across events until cleared; those that made no frame are
                // dropped when a read no longer fits behind them.
                if (buffer.length > driver.buffer.remaining()) {
                    driver.buffer.rewind();
                    driver.buffer.put(driver.emptyBuffer);
                    driver.buffer.rewind();
                }
                // Put advances position, which marks how far the buffer holds received bytes and
                // bounds the start-pair and acknowledgement scans below.
                driver.buffer.put(buffer);

                // Zero doubles as "no start pair found", which is unambiguous because a real start
                // gives i + 2, which is at least 2.
                int begin_index = 0;
                for (int i = 0; i < driver.buffer.position(); i++) {
                    if (driver.buffer.get(i) == 0x10 && driver.buffer.get(i + 1) == 0x02) {
                        begin_index = i + 2;
                        break;
                    }
                }

                // The start pair cancels the upload: the file and progress are dropped, and the
                // same bytes are parsed as a frame in the branch below.
                if (begin_index != 0 && driver.BMPupload) {
                    driver.BMPupload = false;
                    driver.BMPfile = null;
                    driver.sendState = 0;
                }

                if (driver.BMPupload) {
                    for (int i = 0; i < driver.buffer.position(); i++) {
                        // once the whole file is out, later acknowledgements get nothing
                        if (driver.buffer.get(i) == 0x05 && driver.sendState < driver.BMPfileSize) {

                            driver.log.info("<<LOGO " + driver.bytesToHexString(driver.buffer.array(), driver.buffer.position() + 1));

                            // With BMPfileSize 150, acknowledgements send 64, 64, then 22 bytes;
                            // the last part brings sendState to 150.
                            if (driver.BMPfileSize - driver.sendState < 64) {
                                // The final part is whatever remains, which is fewer than 64
                                // bytes.
                                byte file_part[] = new byte[driver.BMPfileSize - driver.sendState];
                                System.arraycopy(driver.BMPfile, driver.sendState, file_part, 0,
                                        driver.BMPfileSize - driver.sendState);
                                driver.sendState += file_part.length;
                                driver.Logo2ProcessFREE(file_part);
                                driver.eventListener.ProgressLogo("Загрузки логотипа завершена.");
                            } else {
                                if (driver.sendState == 0)
                                    driver.eventListener.ProgressLogo("Старт загрузки логотипа.");
                                else {
                                    // Integer division truncates: with sendState 64 and
                                    // BMPfileSize 150, 6400 / 150 gives 42 %.
                                    int percent = (driver.sendState * 100) / driver.BMPfileSize;
                                    driver.eventListener.ProgressLogo("Логотип загружен на " + percent + " %.");
                                }

                                byte file_part[] = new byte[64];
                                System.arraycopy(driver.BMPfile, driver.sendState, file_part, 0, file_part.length);
                                driver.sendState += file_part.length;
                                driver.Logo2ProcessFREE(file_part);
                                // When the size is a multiple of 64, say 128, the second full part
                                // reaches 128 and completion is reported here, because the
                                // short-part branch never runs.
                                if (driver.sendState == driver.BMPfileSize)
                                    driver.eventListener.ProgressLogo("Загрузки логотипа завершена.");
                            }

                            // Clear sets position to 0, which also ends this scan because its
                            // bound is position, so one event sends at most one part.
                            driver.buffer.clear();
                        }
                    }
                } else if (begin_index != 0) {
                    // Only an end pair after the start pair closes the frame.
                    for (int i = begin_index; i < 512; i++) // поиск конца пакета и обрезка лишнего
                    {
                        // Reading index 512 at i 511 throws, and the catch skips that index.
                        try {
                            // Continues unless index i holds 0x10 and i + 1 holds 0x03 with no
                            // 0x10 just before them; in 10 10 03 the second 0x10 is an escaped
                            // data byte, so it does not end the frame.
                            if ((((driver.buffer.get(i - 1) == 0x10 && driver.buffer.get(i) == 0x10)
                                    && driver.buffer.get(i + 1) == 0x03) || (driver.buffer.get(i) != 0x10)
                                    || (driver.buffer.get(i + 1) != 0x03)))
                                continue;

                            // The part runs from begin_index through the closing 0x10 and leaves
                            // out the 0x03; with the start pair at 0 and 1 and the closing 0x10 at
                            // 6, it is bytes 2 to 6, five bytes long.
                            byte data_part[] = new byte[i + 1 - begin_index];

                            driver.buffer.position(begin_index);
                            driver.buffer.get(data_part, 0, i + 1 - begin_index);

                            // After the relative get, position sits just past the frame's closing
                            // 0x10.
                            driver.log.info("<< " + driver.bytesToHexString(driver.buffer.array(), driver.buffer.position() + 1));

                            ByteBuffer clean_buffer = ByteBuffer.allocate(data_part.length); // выкидывание лишних 0x10
                            boolean isNext = false;
                            // The first 0x10 of a pair is dropped and the second kept, so 41 10 10
                            // 42 10 becomes 41 10 42; the lone closing 0x10 is dropped too.
                            for (int j = 0; j < data_part.length; j++)
                                if (data_part[j] == 0x10 && !isNext)
                                    isNext = true;
                                else if ((data_part[j] == 0x10) && isNext) {
                                    isNext = false;
                                    clean_buffer.put(data_part[j]);
                                } else
                                    clean_buffer.put(data_part[j]);
                            // After the flip, limit equals the number of kept bytes, which the
                            // copy below measures from.
                            clean_buffer.flip();

                            // Refills from emptyBuffer and rewinds; emptyBuffer longer than
                            // 512 would overflow this put.
                            driver.buffer.rewind();
                            driver.buffer.put(driver.emptyBuffer);
                            driver.buffer.rewind();

                            // The receive timer is stopped and the pending data list is emptied
                            // before the listener gets the answer.
                            driver.BreakReceiveTimer();
                            driver.ClearDataList();

                            // The unescaped bytes and one trailing zero, as an answer without 0x10 has.
                            driver.eventListener.ResponceManager(Arrays.copyOf(clean_buffer.array(), clean_buffer.limit() + 1));
                            break;
                        } catch (IndexOutOfBoundsException ignored) {}
                    }
                }

            } catch (SerialPortException ex) {
                // The exception is only printed to standard output.
                System.out.println(ex);
                // no answer can be read: the waiting command is released and the failure reported
                driver.BreakReceiveTimer();
                driver.eventListener.TimeoutResponce();
            }
        }
    }
}
