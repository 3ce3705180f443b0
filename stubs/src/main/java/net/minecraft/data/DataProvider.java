// Stand-in for Minecraft's data provider run by the data generator.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void m_213708_(CachedOutput output) throws IOException;
    String m_6055_();
}
