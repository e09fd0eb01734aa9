/*
 * Each Create and Ponder fix, one test each, through its mixin; the Clearable ones in one parameterized test.
 */
package com.dornero.silentfix.create;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.Window;
import com.simibubi.create.AllMenuTypes;
import com.simibubi.create.AllTags.AllBlockTags;
import com.simibubi.create.compat.trainmap.XaeroTrainMap;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.actors.contraptionControls.ContraptionControlsBlockEntity;
import com.simibubi.create.content.contraptions.actors.seat.*;
import com.simibubi.create.content.contraptions.glue.SuperGlueEntity;
import com.simibubi.create.content.fluids.drain.ItemDrainBlockEntity;
import com.simibubi.create.content.fluids.tank.FluidTankBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.transport.*;
import com.simibubi.create.content.kinetics.chainConveyor.*;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelControllerBlockEntity;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmBlockEntity;
import com.simibubi.create.content.logistics.chute.*;
import com.simibubi.create.content.logistics.crate.CreativeCrateBlockEntity;
import com.simibubi.create.content.logistics.depot.DepotBlockEntity;
import com.simibubi.create.content.logistics.funnel.FunnelBlockEntity;
import com.simibubi.create.content.logistics.itemHatch.ItemHatchBlockEntity;
import com.simibubi.create.content.logistics.packagePort.PackagePortBlockEntity;
import com.simibubi.create.content.logistics.stockTicker.*;
import com.simibubi.create.content.logistics.tunnel.BrassTunnelBlockEntity;
import com.simibubi.create.content.logistics.vault.ItemVaultBlockEntity;
import com.simibubi.create.content.redstone.deskBell.DeskBellBlockEntity;
import com.simibubi.create.content.redstone.link.controller.LecternControllerBlockEntity;
import com.simibubi.create.content.redstone.smartObserver.SmartObserverBlockEntity;
import com.simibubi.create.content.schematics.cannon.SchematicannonBlockEntity;
import com.simibubi.create.content.schematics.table.SchematicTableBlockEntity;
import com.simibubi.create.content.trains.entity.TrainRelocationPacket;
import com.simibubi.create.foundation.advancement.AdvancementBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import java.lang.reflect.Field;
import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;

import net.createmod.ponder.enums.PonderKeybinds;
import net.minecraft.client.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Clearable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.*;

/**
 * One test per Create or Ponder fix; most build block entities directly, and the Clearable ones
 * run through the blockEntities rows.
 */
class CreateFixesTest {
    private static final BlockPos ORIGIN = BlockPos.f_121853_;
    private static final BlockPos ABOVE = new BlockPos(0, 1, 0);
    private static final Properties PROPERTIES = Properties.m_284310_();
    private static final Item ITEM = new Item(new Item.Properties());
    /**
     * Shared by the seat, glue and contraption tests; observes and the fluid tank test build their
     * own levels.
     */
    private final Level level = new Level(false);

    @Test
    void deskBellKeepsTimer() {
        DeskBellBlockEntity bell = new DeskBellBlockEntity(null, ORIGIN, null);
        bell.blockStateTimer = 7;
        // Saves through m_187482_ and loads into a fresh bell, so the timer must survive a save
        // and load, both as the Timer tag and the field.
        CompoundTag tag = bell.m_187482_();
        bell = new DeskBellBlockEntity(null, ORIGIN, null);
        bell.m_142466_(tag);
        assertEquals(7, tag.m_128451_("Timer"));
        assertEquals(7, bell.blockStateTimer);
    }

    @Test
    void fluidTankNotifiesStateChangedWhilePlaced() {
        List<Object> sent = new ArrayList<>();
        // Captures each notification's arguments instead of forwarding them.
        Level level = new Level(false) {
            @Override
            public void markAndNotifyBlock(BlockPos pos, LevelChunk chunk, BlockState from, BlockState to, int flags, int depth) {
                sent.add(List.of(pos, from, to, flags, depth));
            }
        };
        FluidTankBlock tank = new FluidTankBlock(PROPERTIES);
        BlockState air = level.m_8055_(ORIGIN);
        // Tanks at the origin and directly above, plus an unrelated block at (9, 0, 9) whose
        // placement is then reported to the tank with air as the old state.
        level.m_7731_(ORIGIN, tank.m_49966_(), 3);
        level.m_7731_(ABOVE, tank.m_49966_(), 3);
        BlockPos replaced = new BlockPos(9, 0, 9);
        level.m_7731_(replaced, block().m_49966_(), 3);
        tank.m_6807_(tank.m_49966_(), level, replaced, air, false);
        // Exactly one notification is expected: for the tank above, from air to the tank's joined
        // state, with flags 11 and depth 512.
        assertEquals(List.of(List.of(ABOVE, air, tank.joined, 11, 512)), sent);
    }

    @Test
    void seatOffsetsOfFish() {
        List<Entity> riders = List.of(new Cod(null, level), new TropicalFish(null, level), new Pufferfish(null, level),
                new Salmon(null, level), new SeatEntity(null, level));
        // Each fish gets its own ratio; a seat entity as rider gets 0.
        assertEquals(List.of(16f / 56f, 6.5f / 32.5f, 4f / 18f, 14f / 70f, 0f),
                riders.stream().map(e -> (float) SeatEntity.getCustomEntitySeatOffset(e)).toList());
    }

    @Test
    void smartObserverSeesShulkerData() {
        ShulkerBoxBlock box = new ShulkerBoxBlock(PROPERTIES);
        Block stone = block();
        ShulkerBoxBlockEntity filled = new ShulkerBoxBlockEntity(ABOVE, box.m_49966_());
        filled.m_6836_(0, new ItemStack(stone));
        filled.m_58638_(Component.m_237113_("Loot"));
        ItemStack full = new ItemStack(box);
        filled.m_187476_(full);
        full.m_41714_(filled.m_7770_());
        assertTrue(observes(box, filled, full));
        assertTrue(observes(box, new ShulkerBoxBlockEntity(ABOVE, box.m_49966_()), new ItemStack(box)));
        assertTrue(observes(box, null, new ItemStack(box)));
        assertTrue(observes(stone, filled, new ItemStack(stone)));
    }

    @ParameterizedTest
    @MethodSource("blockEntities")
    <T> void clearContentEmpties(T be, Consumer<T> fill, Predicate<T> empty) {
        fill.accept(be);
        assertFalse(empty.test(be));
        ((Clearable) be).m_6211_();
        assertTrue(empty.test(be));
    }

    @Test
    void beltWithoutInventoryClears() {
        // A belt whose inventory was never set must clear without throwing.
        assertDoesNotThrow(((Clearable) new BeltBlockEntity())::m_6211_);
    }

    static Stream<Arguments> blockEntities() {
        // One package placed in all three chain conveyor collections, so the emptiness check needs
        // every one of them cleared.
        ChainConveyorPackage box = new ChainConveyorPackage(stack());
        return Stream.of(
                row(new ArmBlockEntity(), b -> b.heldItem = stack(), b -> b.heldItem.m_41619_()),
                row(new BeltBlockEntity(), b -> (b.inventory = new BeltInventory()).getTransportedItems().add(moving()),
                        b -> b.inventory.getTransportedItems().isEmpty()),
                row(new BrassTunnelBlockEntity(), b -> b.stackToDistribute = stack(), b -> b.stackToDistribute.m_41619_()),
                row(new ChainConveyorBlockEntity(), b -> {
                    b.connections.add(ORIGIN);
                    b.travellingPackages.put(ORIGIN, List.of(box));
                    b.loopingPackages.add(box);
                }, b -> b.connections.isEmpty() && b.travellingPackages.isEmpty() && b.loopingPackages.isEmpty()),
                row(new ChuteBlockEntity(), b -> b.item = stack(), b -> b.item.m_41619_()),
                row(new SmartChuteBlockEntity(), b -> b.filtering.setFilter(b.item = stack()),
                        b -> b.item.m_41619_() && b.filtering.getFilter().m_41619_()),
                filter(new ContraptionControlsBlockEntity(), b -> b.filtering),
                filter(new CreativeCrateBlockEntity(), b -> b.filtering),
                slots(new CrushingWheelControllerBlockEntity(), b -> b.inventory),
                filter(new DeployerBlockEntity(), b -> b.filtering),
                row(new DepotBlockEntity(), b -> b.depotBehaviour.heldItem = moving(), b -> b.depotBehaviour.heldItem == null),
                filter(new FunnelBlockEntity(), b -> b.filtering),
                row(new ItemDrainBlockEntity(), b -> b.heldItem = moving(), b -> b.heldItem == null),
                filter(new ItemHatchBlockEntity(), b -> b.filtering),
                slots(new ItemVaultBlockEntity(), b -> b.inventory),
                slots(new PackagePortBlockEntity(), b -> b.inventory),
                slots(new SchematicTableBlockEntity(), b -> b.inventory),
                slots(new SchematicannonBlockEntity(), b -> b.inventory));
    }

    @ParameterizedTest
    @CsvSource({"1 2 3 4, true", "1 2 3, false", "1 2 3 4 5, false", "1 2 x 4, false", ", true"})
    void advancementOwnerFromIntList(String ints, boolean loads) {
        UUID owner = new UUID(0x1_0000_0002L, 0x3_0000_0004L);
        ListTag list = new ListTag();
        // An empty CSV column gives null, which adds no elements; that row stores the UUID through
        // NbtUtils and must load.
        for (String part : ints == null ? new String[0] : ints.split(" "))
            list.add(part.equals("x") ? StringTag.m_129297_(part) : IntTag.m_128679_(Integer.parseInt(part)));
        AdvancementBehaviour behaviour = new AdvancementBehaviour();
        // A random id set first, so a rejected owner shows up as this value unchanged.
        UUID current = behaviour.playerId = UUID.randomUUID();
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Owner", ints == null ? NbtUtils.m_129226_(owner) : list);
        behaviour.read(tag, false);
        assertEquals(loads ? owner : current, behaviour.playerId);
    }

    @Test
    void lecternHasHandler() {
        // The lectern controller's frequency handler must exist with 12 slots.
        assertEquals(12, new LecternControllerBlockEntity(null, ORIGIN, null).controllerFreq.getSlots());
    }

    @Test
    void stockKeeperMenuIsProper() {
        Inventory inv = new Inventory(null);
        StockTickerBlockEntity ticker = new StockTickerBlockEntity();
        // Container id 3 must reach the menu's container id, alongside the menu type, player
        // inventory and ticker.
        StockKeeperRequestMenu menu = (StockKeeperRequestMenu) StockKeeperRequestMenu.create(3, inv, ticker);
        assertSame(AllMenuTypes.STOCK_KEEPER_REQUEST.get(), menu.m_6772_());
        assertEquals(3, menu.f_38840_);
        assertSame(inv, menu.playerInventory);
        assertSame(ticker, menu.contentHolder);
    }

    @Test
    void trainRelocationUsesPacketId() {
        UUID id = UUID.randomUUID();
        TrainRelocationPacket packet = new TrainRelocationPacket(id, 5);
        // Runs the handler synchronously, so the log is complete when the assertion reads it.
        packet.handle(Runnable::run);
        // The message names the packet's own id.
        assertEquals(List.of("Could not relocate Train " + id + ": not present on server"), packet.log);
    }

    @Test
    void xaeroMapScaleFollowsGuiScale() {
        Minecraft mc = Minecraft.m_91087_();
        Window window = mc.window;
        // Window values whose expected result is the input divided by 1920 / 480 = 4, so 3.0
        // becomes 0.75.
        mc.window = new Window(1920, 960, 480);
        try {
            assertEquals(3.0 / (1920.0 / 480), XaeroTrainMap.onRender(3.0));
        } finally {
            mc.window = window;
        }
    }

    @Test
    void ponderUnboundKeyIsNotDown() throws ReflectiveOperationException {
        Field mapping = PonderKeybinds.class.getDeclaredField("mapping");
        mapping.setAccessible(true);
        Object bound = mapping.get(PonderKeybinds.PONDER);
        try {
            // -1 is the unbound key and must not read as down even when pressed; 87 is bound and
            // must.
            for (int key : new int[] {-1, 87}) {
                KeyMapping pressed = new KeyMapping("key.test", key, "");
                pressed.m_7249_(true);
                mapping.set(PonderKeybinds.PONDER, pressed);
                assertEquals(key != -1, PonderKeybinds.PONDER.isDown());
            }
        } finally {
            // Puts the original mapping back, since PONDER is shared across tests.
            mapping.set(PonderKeybinds.PONDER, bound);
        }
    }

    @Test
    void superGlueIgnoresExplosions() {
        // m_6128_ must report true for super glue.
        assertTrue(new SuperGlueEntity(null, level).m_6128_());
    }

    @Test
    void contraptionSeatsByTag() {
        Block bench = block();
        // A SeatBlock, a plain block tagged as a seat, and an untagged block at x = 0, 1 and 2;
        // only the first two must become seats.
        List<Block> blocks = List.of(new SeatBlock(PROPERTIES), bench, block());
        Contraption contraption = new Contraption();
        AllBlockTags.SEATS.blocks.add(bench);
        try {
            for (int x = 0; x < 3; x++) {
                level.m_7731_(new BlockPos(x, 0, 0), blocks.get(x).m_49966_(), 3);
                contraption.moveBlock(level, new BlockPos(x, 0, 0));
            }
        } finally {
            // Removes the tag entry even on failure, since the tag set is shared.
            AllBlockTags.SEATS.blocks.remove(bench);
        }
        assertEquals(List.of(ORIGIN, new BlockPos(1, 0, 0)), contraption.seats);
    }

    /**
     * Builds a fresh level with the given block above the observer, adds the block entity if there
     * is one, sets the filter and ticks once; the result is whether the observer is powered.
     */
    private static boolean observes(Block above, BlockEntity be, ItemStack filter) {
        Level level = new Level(false);
        level.m_7731_(ABOVE, above.m_49966_(), 3);
        if (be != null)
            level.m_151523_(be);
        SmartObserverBlockEntity observer = new SmartObserverBlockEntity(null, ORIGIN, null);
        observer.m_142339_(level);
        observer.filtering.setFilter(filter);
        observer.tick();
        return observer.powered;
    }

    private static Block block() {
        return new Block(PROPERTIES);
    }

    /**
     * Ties fill and empty to the entity's type, so each row's lambdas can reach its fields.
     */
    private static <T> Arguments row(T be, Consumer<T> fill, Predicate<T> empty) {
        return Arguments.of(be, fill, empty);
    }

    private static <T> Arguments filter(T be, Function<T, FilteringBehaviour> filter) {
        return row(be, b -> filter.apply(b).setFilter(stack()), b -> filter.apply(b).getFilter().m_41619_());
    }

    private static <T> Arguments slots(T be, Function<T, ItemStackHandler> slots) {
        // Both fill and check use slot 1, so clearing must empty more than the first slot.
        return row(be, b -> slots.apply(b).setStackInSlot(1, stack()),
                b -> slots.apply(b).getStackInSlot(1).m_41619_());
    }

    private static ItemStack stack() {
        return new ItemStack(ITEM);
    }

    private static TransportedItemStack moving() {
        return new TransportedItemStack(stack());
    }
}
