/*
 * Helpers for a segmented byte buffer. readUtf8Line takes one text line off the buffer. select
 * walks an Options trie over the buffer's ring of segments to find which option the next bytes
 * match; it only reads and never skips bytes.
 */
package app.buffer;

import stream.FileInfoListener;
import stream.Options;
import stream.Segment;

public abstract class BufferUtil {
    /**
     * Holds the characters 0-9 then a-f, encoded with kotlin.text.a_2.a, so a digit value from 0
     * to 15 indexes its own hex character.
     */
    public static final byte[] HEX_DIGIT_BYTES = "0123456789abcdef".getBytes(kotlin.text.a_2.a);

    // Reads the bytes before the newline at the given index and skips the line ending,
    // including a preceding '\r'.
    public static final String readUtf8Line(FileInfoListener buffer, long newline) {
        String data;
        // newline is the index of the line feed; at index 0 there is no earlier byte that could be
        // a carriage return.
        if (newline > 0L) {
            long crIndex = newline - 1L;
            // Example: for "ab\r\n" newline is 3 and byte 2 is 13, so "ab" is read and skip(2)
            // drops both terminator bytes.
            if (buffer.getByte(crIndex) == 13) {
                data = buffer.readUtf8(crIndex);
                buffer.skip(2L);
                return data;
            }
        }
        // Example: for "ab\n" newline is 2 and byte 1 is 'b', so two bytes are read and skip(1)
        // drops the line feed.
        data = buffer.readUtf8(newline);
        buffer.skip(1L);
        return data;
    }

    // Matches the buffered bytes against the options trie, following the segment chain.
    // Returns the matched index, -1 when nothing matches, or -2 when selectTruncated is set
    // and the buffer ends before a match is complete.
    public static final int select(FileInfoListener buffer, Options options, boolean selectTruncated) {
        Segment head = buffer.head;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        // pos, limit and data always describe the segment being read, and all three are reloaded
        // whenever reading moves on to segment.next.
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        int triePos = 0;
        // Keeps the latest prefix index other than -1 seen on the path, which is returned when a
        // later byte fails to match.
        int prefixIndex = -1;

        navigate:
        while (true) {
            int[] trie = options.trie;
            // Each node starts with two ints: a negative length for a scan run or a positive
            // candidate count for a select, then the node's prefix index.
            int scanOrSelect = trie[triePos++];
            int possiblePrefixIndex = trie[triePos++];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }

            // The header is read before this check, so a node reached exactly at the end of the
            // buffer still records its prefix index before the truncated path runs.
            if (segment == null) {
                break;
            }

            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan: a run of bytes that must all match.
                int trieLimit = triePos + scanOrSelect * -1;
                while (true) {
                    nextPos = pos + 1;
                    // Masking turns the signed byte into 0-255 so it can equal the trie's int
                    // entries.
                    int currentByte = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (currentByte != trie[triePos]) {
                        return prefixIndex;
                    }

                    boolean scanComplete = nextTriePos == trieLimit;

                    if (nextPos == limit) {
                        segment = segment.next;
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // Segments form a ring, and coming back to head means every buffered byte
                        // was consumed. Running out mid-scan is truncation; finishing exactly at
                        // the end only sets segment to null.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }

                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // Select: one byte chosen from a list of candidates.
                nextPos = pos + 1;
                int currentByte = data[pos] & 0xff;
                // A select node lists scanOrSelect candidate bytes followed by the same number of
                // next steps, so trie[triePos + scanOrSelect] is the step paired with the matching
                // candidate. Example: with trie [2, -1, 97, 98, 0, 1] and next byte 98, the check
                // fails on 97, matches at position 3, and yields trie[5] = 1.
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }

                    if (currentByte == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }

                    triePos++;
                }
            }

            // A non-negative step is the final option index; a negative one is the negated trie
            // position of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }

            triePos = -nextStep;
            pos = nextPos;
        }

        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
