/*
 * Cuts AMR frames from the front of the growing byte buffer in AudioData.audioData, using the
 * frame type chosen in SyncReadAVData. A frame starts with a byte equal to type and spans length
 * bytes; it counts as valid when the byte one frame length later is also a header.
 * getCoverToDecode copies one frame into a caller buffer, and getaudiodataToDecode returns a run
 * of consecutive frames. Both replace audioData with the bytes after what they consume, and keep a
 * header-led tail when too few bytes remain.
 */
package com.welmelin.video.utils;

import com.welmelin.video.avdata.SyncReadAVData;
import com.welmelin.video.tlv.message.AudioData;

/**
 * 帮助将数据按帧数取出来
 */
public class AMRUtil {
    /**
     * type is matched against frame header bytes, length is the frame size in bytes, and name is
     * the key used by valueOfName.
     */
    public enum AMRType {
        AMR475(4, 13, "amr475"),
        AMR515(12, 14, "amr515"),
        AMR590(20, 16, "amr59"),
        AMR670(28, 18, "amr67"),
        AMR740(36, 20, "amr74"),
        AMR795(44, 21, "amr795"),
        AMR102(52, 27, "amr102"),
        AMR122(60, 32, "amr122"),
        AMRDEFAULT(64,0,"default");

        public int type;
        public int length;
        public String name;

        private AMRType(int type, int length, String name) {
            this.type = type;
            this.length = length;
            this.name = name;
        }

        /**
         * Keys differ from constant names (for example, "amr59" gives AMR590); null or unknown
         * keys give AMRDEFAULT.
         */
        public static AMRType valueOfName(String name) {
            if ("amr475".equals(name))
                return AMR475;
            else if ("amr515".equals(name))
                return AMR515;
            else if ("amr59".equals(name))
                return AMR590;
            else if ("amr67".equals(name))
                return AMR670;
            else if ("amr74".equals(name))
                return AMR740;
            else if ("amr795".equals(name))
                return AMR795;
            else if ("amr102".equals(name))
                return AMR102;
            else if ("amr122".equals(name))
                return AMR122;
            else
                return AMRDEFAULT;

        }
    }

    /**
     * 根据传入产来的数据长度，匹配出当前的帧长度， 如果预期传出的数据长度 大于 当前数据的正常长度，则等待补位
     * @return 返回是否是正常取出
     */
    public  static boolean getCoverToDecode(AudioData audioData, byte[] tempbuffer) {
        // A buffer shorter than one frame is left untouched.
        if (audioData.audioData.length < tempbuffer.length) {
            return false;
        }
        // One byte beyond a frame is required, because validation reads the header at offset
        // length. A buffer of exactly one frame returns false unchanged.
        if (audioData.audioData.length > 0 + tempbuffer.length) {
            // Fast path: a valid frame at offset 0 is copied and removed.
            if (audioData.audioData[0] == SyncReadAVData.getInstance().getAmrType().type && audioData.audioData[0 +
                    SyncReadAVData.getInstance().getAmrType().length] == SyncReadAVData
                    .getInstance().getAmrType().type) {
                System.arraycopy(audioData.audioData, 0,
                        tempbuffer, 0,
                        tempbuffer.length);
                byte[] temp_readdata = new byte[audioData.audioData.length - tempbuffer.length - 0];
                System.arraycopy(audioData.audioData, 0 + tempbuffer.length,
                        temp_readdata, 0, temp_readdata.length);
                audioData.audioData = temp_readdata;
                return true;
            }
    
            boolean baddata = false;
            // A header at 0 that failed validation is skipped by starting the scan at 1; otherwise
            // the scan starts at 0.
            int kpos = 0 + (audioData.audioData[0] == SyncReadAVData.getInstance().getAmrType().type&& audioData.audioData[0 + SyncReadAVData
                    .getInstance().getAmrType().length] != SyncReadAVData.getInstance().getAmrType().type ? 1 : 0);
            
            // The loop ends at a validated header (frame copied) or at a header without a
            // following header (baddata). In the second case the frame buffer is not filled,
            // frame-length bytes from kpos are still dropped, and false is returned.
            while (true) {
                // 当前位置已是帧头但不构成完整帧
                if (audioData.audioData[kpos] == SyncReadAVData.getInstance().getAmrType().type) {
                    baddata = true;
                    break;
                }
                kpos++;
                // No usable header before the end, so all bytes are discarded.
                if (kpos >= audioData.audioData.length) {
                    audioData.audioData = new byte[0];
                    return false;
                }
                if (audioData.audioData[kpos] == SyncReadAVData.getInstance().getAmrType().type) {
                    if (audioData.audioData.length > kpos + tempbuffer.length) {
                       if( audioData.audioData[kpos] == SyncReadAVData.getInstance().getAmrType().type&&
                                audioData.audioData[kpos + SyncReadAVData.getInstance().getAmrType().length] == SyncReadAVData
                                        .getInstance().getAmrType().type) {
                           System.arraycopy(audioData.audioData, kpos, tempbuffer, 0, tempbuffer.length);
                           break;
                       }
                    } else {
                        byte[] temp_readdata = new byte[audioData.audioData.length - kpos];
                        System.arraycopy(audioData.audioData, kpos, temp_readdata, 0, temp_readdata.length);
                        audioData.audioData = temp_readdata;
                        return false;
                    }
                }
            }
            // Drops everything up to and including the frame at kpos.
            if (audioData.audioData.length == tempbuffer.length) {
                audioData.audioData = new byte[0];
            } else {
                byte[] temp_readdata = new byte[audioData.audioData.length - tempbuffer.length - kpos];
                System.arraycopy(audioData.audioData, kpos + tempbuffer.length, temp_readdata, 0, temp_readdata.length);
                audioData.audioData = temp_readdata;
            }
            return !baddata;
        }
        return false;
    }
    
    public static byte[] getaudiodataToDecode(AudioData audioData) {
        
        // Upper bound on whole frames in the buffer; for example, 100 bytes with length 13 gives
        // 7.
        int len = audioData.audioData.length / SyncReadAVData.getInstance().getAmrType().length;
        int kpos = 0;
        // Skips leading bytes until any header byte. A header too near the end to validate keeps
        // the tail from it and returns null.
        while (audioData.audioData[kpos] != SyncReadAVData.getInstance().getAmrType().type) {
            kpos++;
            if (kpos >= audioData.audioData.length) {
                audioData.audioData = new byte[0];
                return null;
            }
            if (audioData.audioData[kpos] == SyncReadAVData.getInstance().getAmrType().type) {
                if (audioData.audioData.length > kpos + SyncReadAVData.getInstance().getAmrType().length) {
                    if (audioData.audioData[kpos] == SyncReadAVData.getInstance().getAmrType().type && audioData
                            .audioData[kpos + SyncReadAVData
                            .getInstance().getAmrType().length] == SyncReadAVData.getInstance().getAmrType().type) {
                        break;
                    }
                } else {
                    byte[] temp_readdata = new byte[audioData.audioData.length - kpos];
                    System.arraycopy(audioData.audioData, kpos, temp_readdata, 0, temp_readdata.length);
                    audioData.audioData = temp_readdata;
                    return null;
                }
            }
        }
        byte[] temp_readdata = null;
        int ulen = 1;
        // Counts consecutive frames from kpos, stopping when the next frame plus its following
        // header byte would pass the end, or when the next frame lacks a header. Example: length
        // 13, kpos 0, 40 bytes with headers at 0, 13 and 26 gives ulen 3, a 39-byte result, and 1
        // byte left.
        for (; ulen <= len; ulen++) {
            if ((kpos + SyncReadAVData.getInstance().getAmrType().length * (ulen + 1)) > audioData.audioData.length) {
                break;
            } else {
                if (audioData.audioData[kpos + SyncReadAVData.getInstance().getAmrType().length * ulen] == SyncReadAVData
                        .getInstance().getAmrType().type) {
                } else {
                    break;
                }
            }
        }
        
        // At least one frame (ulen starts at 1) is returned from the first header found.
        temp_readdata = new byte[SyncReadAVData.getInstance().getAmrType().length * ulen];
        System.arraycopy(audioData.audioData, kpos, temp_readdata, 0, temp_readdata.length);
        if (audioData.audioData.length == temp_readdata.length) {
            audioData.audioData = new byte[0];
        } else {
            byte[] temp_readdatanext = new byte[audioData.audioData.length - temp_readdata.length - kpos];
            System.arraycopy(audioData.audioData, kpos + temp_readdata.length, temp_readdatanext, 0, temp_readdatanext
                    .length);
            audioData.audioData = temp_readdatanext;
        }
        
        return temp_readdata;
    }

}
