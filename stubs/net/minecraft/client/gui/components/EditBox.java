// Stand-in for Minecraft: m_94144_ stands for typing.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private Consumer<String> responder = value -> {};
    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }
    /**
     * No text is kept here; the value goes straight to the responder.
     */
    public void m_94144_(String value) { responder.accept(value); }
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
}
