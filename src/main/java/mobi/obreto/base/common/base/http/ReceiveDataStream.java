/*
 * Callback contract for passing a slice of a byte buffer to a receiver.
 */
package mobi.obreto.base.common.base.http;

public interface ReceiveDataStream {
    void dataReceive(byte[] datas, int start, int length)
            throws Exception;
}
