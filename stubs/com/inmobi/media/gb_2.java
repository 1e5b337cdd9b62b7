// Stand-in for an internal class of the InMobi SDK, which no registry here serves.
package com.inmobi.media;

/** Stand-in for the SDK's ad response report. */
public class gb_2 {
}
