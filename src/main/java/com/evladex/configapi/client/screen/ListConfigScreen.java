/*
 * Edits a list-valued config entry on its own screen, working on a LinkedList copy of the current
 * value so nothing changes until Done hands that copy to the onDone callback; Cancel leaves
 * without calling it. ListConfig shows one Entry per element, and each Entry has an edit box that
 * writes back into the copy by index, plus add and remove buttons. Each Entry captures its index
 * when it is built, so every add, remove or reset rebuilds all rows from the copy. An empty copy
 * gets a single placeholder row that holds only an add button.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ValueList;
import com.evladex.configapi.client.screen.widget.ConfigEditBox;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ListConfigScreen extends ModScreen {
    private final ConfigValueTypes.ConfigValue<List<?>> config;
    /**
     * Working copy edited by the rows. It is built as a new LinkedList from the config value, so
     * Cancel leaves that value as it was.
     */
    private final List<Object> values;
    /**
     * Receives the working list itself, not a further copy, when Done is pressed.
     */
    private final Consumer<List<Object>> onDone;
    private final Component subtitle;
    private ListConfig list;
    private Button doneButton;
    private Button cancelButton;
    private Button resetButton;

    public ListConfigScreen(ModScreen lastScreen, ConfigValueTypes.ConfigValue<List<?>> config, Consumer<List<Object>> onDone) {
        super(lastScreen, Component.m_237113_(config.getKey()), lastScreen.getBackgroundTexture(), lastScreen.getListBackgroundTexture());
        this.config = config;
        this.values = new LinkedList<>(config.getValue());
        this.onDone = onDone;

        // Joins the config's comments with ", " into one line, drawn at y 20 by the render method;
        // an empty comment list gives an empty subtitle.
        this.subtitle = Component.m_237113_(config.getComments().stream().map(Objects::toString).collect(Collectors.joining(", ")));
    }

    protected void m_7856_() {
        // Item height 25 leaves room for the 20-high edit box and buttons of each Entry.
        this.list = this.m_7787_(new ListConfig(25));

        // Hands the working list to onDone and then calls m_7379_, which in ModScreen switches
        // back to the previous screen.
        this.doneButton = this.m_7787_(Button.m_253074_(CommonComponents.f_130655_, (button) -> {
            this.onDone.accept(this.values);
            this.m_7379_();
        }).m_252987_(this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20).m_253136_());

        // Leaves without calling onDone, so edits held in the copy are dropped.
        this.cancelButton = this.m_7787_(Button.m_253074_(CommonComponents.f_130656_, (button) -> {
                    this.m_7379_();
                }).m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20)
                .m_253136_());

        // Clears and refills the same list, since the field is final and rows read it through the
        // outer instance. Then it rebuilds the rows so their captured indices and text match the
        // defaults.
        this.resetButton = this.m_7787_(ConfigScreenUtils.createIconResetButton(this.f_96543_ / 2 + 150, this.f_96544_ - 27, (button) -> {
            this.values.clear();
            this.values.addAll(this.config.getDefaultValue());
            this.list.refresh();
        }));
        this.resetButton.m_257544_(Tooltip.m_257550_(ConfigScreenUtils.createTooltipText(this.config)));

        // Called last, so ModScreen adds its navigation buttons after this screen's own widgets.
        super.m_7856_();
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // super paints the background first, so the list and buttons are drawn over it.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        this.list.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.doneButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.cancelButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.resetButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // Set every frame after the button is drawn, so a change shows on the next frame. It is
        // true only while the copy differs element by element from the default.
        this.resetButton.f_93623_ = !this.values.equals(this.config.getDefaultValue());

        guiGraphics.m_280653_(this.f_96547_, this.subtitle, this.f_96543_ / 2, 20, 16777215);
    }

    /**
     * One row of the list. Index -1 yields a row with only the add button and no edit box or
     * remove button.
     */
    public class Entry extends ValueList.Entry<Entry> {
        private ConfigEditBox<?> editBox = null;
        private Button removeButton = null;
        private final Button addButton;

        public Entry(int index) {
            // A negative index marks the placeholder entry of an empty list
            super(index >= 0 ? ListConfigScreen.this.values.get(index).toString() : "");

            if (index >= 0) {
                Object currentValue = ListConfigScreen.this.values.get(index);

                this.editBox = new ConfigEditBox<>(ListConfigScreen.this.f_96547_, 0, 0, 210, 20, ListConfigScreen.this.config);
                this.editBox.m_94144_(currentValue.toString());
                // Writes each edit straight into the copy at this row's fixed index. That index
                // stays correct only because rows are rebuilt after every add or remove.
                this.editBox.m_94151_(newValue -> ListConfigScreen.this.values.set(index, newValue));

                this.removeButton = Button.m_253074_(Component.m_237113_("-"), (button) -> {
                    ListConfigScreen.this.list.removeEntry(index);
                }).m_252987_(0, 0, 20, 20).m_253136_();
            }

            this.addButton = Button.m_253074_(Component.m_237113_("+"), (button) -> {
                // Inserts right after this row. From the placeholder, -1 + 1 gives 0, the start of
                // the empty list.
                ListConfigScreen.this.list.addEntry(index + 1);
            }).m_252987_(0, 0, 20, 20).m_253136_();

            // Only widgets that exist are put in children, so the placeholder row holds the add
            // button alone.
            if (this.editBox != null) {
                this.children.add(this.editBox);
            }

            this.children.add(this.addButton);

            if (this.removeButton != null) {
                this.children.add(this.removeButton);
            }
        }

        @Override
        public void m_6311_(GuiGraphics guiGraphics, int entryIndex, int top, int left, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            super.m_6311_(guiGraphics, entryIndex, top, left, entryWidth, entryHeight, mouseX, mouseY, hovered, partialTicks);

            if (this.editBox != null) {
                // Offsets are measured from entryWidth / 2: the 210-wide edit box spans -140 to
                // +70, the remove button +100 to +120, and the add button +120 to +140. With
                // entryWidth 400 that gives 60–270, 300–320 and 320–340.
                this.editBox.m_264152_(entryWidth / 2 - 140, top);
                this.editBox.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
            }

            this.addButton.m_264152_(entryWidth / 2 + 120, top);
            this.addButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

            if (this.removeButton != null) {
                this.removeButton.m_264152_(entryWidth / 2 + 120 - 20, top);
                this.removeButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
            }
        }

        public void refreshEntry() {
        }
    }

    /**
     * Rows span from y 32 to height - 32, the band between the top and bottom strips that
     * ModScreen paints when a world is present.
     */
    public class ListConfig extends ValueList<Entry> {
        public ListConfig(int itemHeight) {
            super(ListConfigScreen.this.getListBackgroundTexture(), ListConfigScreen.this.f_96541_, ListConfigScreen.this.f_96543_, ListConfigScreen.this.f_96544_, 32, ListConfigScreen.this.f_96544_ - 32, itemHeight);

            // Rows are built in element order, so row i edits values[i].
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.m_7085_(new ListConfigScreen.Entry(i));
            }

            // After the loop, the list is empty only when values is.
            if (this.m_6702_().isEmpty()) {
                this.m_7085_(new ListConfigScreen.Entry(-1));
            }
        }

        /**
         * index may equal values.size() when adding after the last row, which List.add allows.
         * Rows are cleared first and rebuilt, so each later row's captured index moves up by one.
         */
        public void addEntry(int index) {
            this.m_93516_();
            // A new element starts as an empty String, whatever the list's element type is.
            ListConfigScreen.this.values.add(index, "");

            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.m_7085_(new ListConfigScreen.Entry(i));
            }

            if (this.m_6702_().size() == 0) {
                this.m_7085_(new ListConfigScreen.Entry(-1));
            }
        }

        /**
         * Removing shifts later elements down, and the rebuild gives each row its new index.
         * Removing the only element brings back the placeholder row.
         */
        public void removeEntry(int index) {
            this.m_93516_();
            ListConfigScreen.this.values.remove(index);

            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.m_7085_(new ListConfigScreen.Entry(i));
            }

            if (this.m_6702_().size() == 0) {
                this.m_7085_(new ListConfigScreen.Entry(-1));
            }
        }

        public int m_5759_() {
            return this.f_93388_;
        }

        protected int m_5756_() {
            return this.f_93388_ - 70;
        }

        /**
         * Used after reset. Unlike addEntry and removeEntry, it also calls m_93410_(0.0D) before
         * rebuilding.
         */
        public void refresh() {
            this.m_93516_();
            this.m_93410_(0.0D);
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.m_7085_(new ListConfigScreen.Entry(i));
            }

            if (this.m_6702_().isEmpty()) {
                this.m_7085_(new ListConfigScreen.Entry(-1));
            }
        }
    }
}
