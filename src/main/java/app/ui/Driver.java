package app.ui;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

import jssc.SerialPort;
import jssc.SerialPortException;
import jssc.SerialPortList;

import org.apache.log4j.Logger;

/**
 * Background thread that sends queued commands over the serial port one at a time, polling every
 * 100 ms.
 */
public class Driver extends Thread
{
    final Logger log = Logger.getLogger("Driver");
    final private String[] portNames;
    SerialPort serialPort = null;

    EventDriver eventListener;

    private final byte [] frameStart = {0x10, 0x02};
    private final byte [] frameEnd   = {0x10, 0x03};


    ByteBuffer buffer = null;
    final byte [] emptyBuffer = new byte[512];

    private ArrayList commandQueue = new ArrayList();
    private  ArrayList dataQueue   = new ArrayList();

    boolean waitingResponse = false;
    int timeoutCount=0;

    private byte lastCommandCode=0x00;

    public byte [] BMPfile=null;
    public int BMPfileSize=0;
    public boolean BMPupload=false;

    /**
     * message needs at least two bytes. message[1] becomes lastCommandCode when run sends it, and
     * run counts timeouts only while that is 0x00.
     */
    public synchronized void SendCommand(byte[] message)
    {
        commandQueue.add(message);
    }

    public void SetDataList(byte[] message)
    {
        dataQueue.add(message);
    }

    // an answer has come: the next queued command may go out
    public synchronized void BreakReceiveTimer()
    {
        waitingResponse = false;
        timeoutCount = 0;
    }

    // the command queue stays: each answer releases only the next command
    public void ClearDataList()
    {
        dataQueue.clear();
    }

    int sendState=0;
    /**
     * openPort must have succeeded first, because serialPort stays null until then.
     */
    public void Command2Process(byte [] data)
    {
        int count=0;
        for(int i=0;i<data.length;i++)
        {
            if(data[i]==0x10)
                count++;
        }

        // every 0x10 in the payload is sent twice so it is not taken for a frame marker
        ByteBuffer internalBuffer = ByteBuffer.allocate(data.length+count);
        if(count>0)
        {
            for(int i=0;i<data.length;i++)
            {
                if(data[i]==0x10)
                {
                    internalBuffer.put(data[i]);
                    internalBuffer.put(data[i]);
                }
                else
                {
                    if(data[i]!=0x10)
                    {
                        internalBuffer.put(data[i]);
                    }
                }
            }
        }
        else if(count==0)
        {
            internalBuffer.put(data);
        }

        // frame: start marker, escaped payload, checksum, end marker
        ByteBuffer sendBuffer = ByteBuffer.allocate(data.length+count+5);
        // The 5 extra bytes are two start bytes, one checksum and two end bytes. For example,
        // payload 01 10 02 is sent as 10 02 01 10 10 02 ED 10 03.
        sendBuffer.put(frameStart);
        sendBuffer.put(internalBuffer.array());
        // The checksum is taken over the escaped bytes and sums to the same value as the raw
        // payload.
        sendBuffer.put(computeChecksum(internalBuffer.array()));
        sendBuffer.put(frameEnd);

        try {
            serialPort.writeBytes(sendBuffer.array());
            log.info(">> " + bytesToHexString(sendBuffer.array()));
        }
        catch (jssc.SerialPortException ex) {
            System.out.println("Send ERR = " + ex.getMessage());
            // no answer can come: the queue is dropped and the failure reported as a timeout is
            commandQueue.clear();
            waitingResponse = false;
            eventListener.TimeoutResponce();
        }
    }

    /**
     * Sends data with no frame markers and no escaping. It appends the two's complement of the
     * plain byte sum, with every 0x10 counted.
     */
    public void Logo2ProcessFREE(byte [] data)
    {
        ByteBuffer sendBuffer = ByteBuffer.allocate(data.length+1);
        sendBuffer.put(data);
        int tmp=0;
        for(int i=0;i<data.length;i++)
        {
            tmp+=data[i];
        }
        tmp=tmp^0xff;
        tmp++;
        byte TmpVal=(byte)tmp;
        sendBuffer.put(TmpVal);
        try {
            serialPort.writeBytes(sendBuffer.array());
            log.info("LOGO>> " + bytesToHexString(sendBuffer.array()));
        }
        catch (jssc.SerialPortException ex) {
            System.out.println("Send ERR = " + ex.getMessage());
        }
    }

    public void TestComand()
    {
        // The payload has no 0x10, so no escaping is needed; 4 + 3 = 7 gives checksum F9.
        byte [] testByte = {0x04,0x03};
        try {
            serialPort.writeBytes(frameStart);
            serialPort.writeBytes(testByte);
            serialPort.writeByte(computeChecksum(testByte));
            serialPort.writeBytes(frameEnd);
        }
        catch (jssc.SerialPortException ex) {
            System.out.println("Send ERR = " + ex.getMessage());
        }
    }


    @Override
    public void run()
    {
        while (true)
        {
            // the queue and the flags are shared with the callers of SendCommand and
            // BreakReceiveTimer, so they are read and changed under the driver's lock
            synchronized (this)
            {
                // after 10 polls without a response the queue is dropped and a timeout reported
                if((lastCommandCode == 0x00) && waitingResponse && (timeoutCount < 10))
                {
                    // At 100 ms per poll, 10 polls is about one second.
                    timeoutCount++;
                }
                else if((lastCommandCode == 0x00) && waitingResponse && (timeoutCount == 10))
                {
                    commandQueue.clear();
                    timeoutCount = 0;
                    waitingResponse = false;
                    eventListener.TimeoutResponce();
                }

                if(!waitingResponse)
                {
                    // A new command goes out only while waitingResponse is false; in this loop only
                    // the timeout and interrupt branches and a failed send reset it.
                    if(!commandQueue.isEmpty())
                    {
                        waitingResponse = true;
                        // the command in flight decides whether its answer may time out
                        lastCommandCode = ((byte[]) commandQueue.get(0))[1];
                        // taken off first, as a failed send drops the whole queue
                        Command2Process((byte[]) (commandQueue.remove(0)));
                        commandQueue.trimToSize();
                    }
                }
            }

            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
                // An interrupt does not end the thread; it is handled exactly like a timeout and
                // the loop goes on.
                commandQueue.clear();
                timeoutCount = 0;
                waitingResponse = false;
                eventListener.TimeoutResponce();
            }

        }
    };


    public boolean closePort()
    {
        // When no port was ever opened, the close counts as a success.
        if (serialPort == null) {
            return true;
        }
        boolean ret = true;
        try {
            ret = serialPort.closePort();
        }
        catch (jssc.SerialPortException ex) {
            ret = false;
        }
        return ret;
    }

    public boolean openPort(String port, int baud, EventDriver event)
    {
        this.eventListener=event;
        serialPort = new SerialPort(port);
        try
        {
            serialPort.openPort();
            // Only 0, 1 and 2 apply settings: 9600, 19200 or 38400 baud, 8 data bits, 1 stop bit,
            // no parity. Any other value skips setParams.
            if(baud==0) { serialPort.setParams(9600, 8, 1, 0);}
            else if(baud==1) {serialPort.setParams(19200, 8, 1, 0);}
            else if(baud==2) {serialPort.setParams(38400, 8, 1, 0);}
            serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
            // Incoming bytes reach SerialEventHandler through the port listener, independent of
            // run.
            serialPort.addEventListener(new SerialEventHandler(this), SerialPort.MASK_RXCHAR);
            return true;
        }
        catch (SerialPortException ex)
        {
            System.out.println(ex);
            // a port that opened but could not be set up is not left busy
            closePort();
            return false;
        }
    }

    /**
     * This is the same array that was listed once at construction, so ports attached later do not
     * appear.
     */
    public String[] getPorts() {
        return portNames;
    }

    // two's complement of the byte sum; a doubled 0x10 is counted once
    private static byte computeChecksum(byte[] data)
    {
        int CheckVal=0;
        boolean lock=false;
        for(int i=0;i<data.length;i++)
        {
            // lock carries over other bytes, so an unpaired 0x10 is dropped. Only input escaped by
            // Command2Process sums to the raw payload.
            if((data[i] == 0x10) && !lock)
            {
                lock=true;
            }
            else if((data[i] == 0x10) && lock)
            {
                lock=false;
                CheckVal+=data[i];
            }
            else
            {
                CheckVal+=data[i];
            }
        }

        // For example, a sum of 0x13 gives 0x13 ^ 0xff = 0xEC, plus 1 = 0xED. Signed byte sums
        // still work because only the low 8 bits are kept.
        int tmp=CheckVal^0xff;
        tmp++;
        byte TmpVal=(byte)tmp;
        return TmpVal;
    }


    public Driver()
    {
        portNames = SerialPortList.getPortNames();
        System.out.println("Count ports = " + portNames.length);
    }

    public String bytesToHexString(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        Formatter formatter = new Formatter(sb);

        for (int i = 0; i < bytes.length; i++)
        {
            // A negative byte prints as its unsigned value, e.g. -1 as ff.
            formatter.format("%02x ", bytes[i]);
        }

        return "Size = " + bytes.length + " $ " + sb.toString();
    }

    /**
     * length must not exceed bytes.length.
     */
    public String bytesToHexString(byte[] bytes, int length)
    {
        StringBuilder sb = new StringBuilder(length << 1);
        Formatter formatter = new Formatter(sb);
        int count=0;
        for (int i = 0; i < length; i++)
        {
            formatter.format("%02x ", bytes[i]);
            count++;
        }

        return "Size = " + count + " $ " + sb.toString();
    }

    /**
     * Elements must be integral, such as Byte or Integer, or %02x throws
     * IllegalFormatConversionException.
     */
    public String bytesToHexString(List bytes)
    {
        StringBuilder sb = new StringBuilder(bytes.size() << 1);
        Formatter formatter = new Formatter(sb);

        for (int i = 0; i < bytes.size(); i++)
        {
            formatter.format("%02x ", bytes.get(i));
        }

        return sb.toString();
    }
}
