package app.ads4;

import com.google.protobuf.R0_2;
import com.google.protobuf.b0_2;

public abstract class AdFormatFieldHolder {

    // Default entry for a map from string keys to AdFormatOptions values.
    public static final b0_2 adFormatField = new b0_2(R0_2.STRING,
            R0_2.MESSAGE,
            AdFormatOptions.getDefaultInstance());

}
