// Stand-in for Glide's private TranscoderRegistry.Entry: a = from class, b = to class, c = transcoder.
package i2;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class b_2 {
    public final Class<?> a;
    public final Class<?> b;
    public final ResourceTranscoder<?, ?> c;

    public b_2(Class<?> from, Class<?> to, ResourceTranscoder<?, ?> transcoder) {
        this.a = from;
        this.b = to;
        this.c = transcoder;
    }
}
