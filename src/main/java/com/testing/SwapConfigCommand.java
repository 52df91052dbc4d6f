/*
 * Registers the `/asf` command tree with Brigadier and sends each subcommand to a handler that
 * reads or writes the shared `SwapConfig` singleton. Handlers look up the typed key among the
 * boolean options first, then the integer options. An unknown or malformed input is reported
 * through `sendFailure` and returns 0, and success returns 1. Each change goes through
 * `SwapConfig.set`, which saves the file at once. Change messages pass `true` as `sendSuccess`'s
 * broadcast flag, while read messages pass `false`.
 */
package com.testing;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

/**
 * Mod-specific commands.
 *
 * <p>All subcommands live under the {@code /asf} root:
 * <pre>
 *   /asf list                                     — print every toggle + int and its current value
 *   /asf get    &lt;config&gt;                            — print one setting
 *   /asf enable  &lt;bool&gt;                             — turn a toggle on   (bool keys only)
 *   /asf disable &lt;bool&gt;                             — turn a toggle off  (bool keys only)
 *   /asf set    &lt;config&gt; &lt;value&gt;                      — set a toggle (true/false) or int (clamped)
 * </pre>
 * Requires OP (game-master level).
 */
public final class SwapConfigCommand {
    /**
     * Holds only static members, so it is never instantiated.
     */
    private SwapConfigCommand() {}

    /**
     * Handlers read arguments back by these exact names through `StringArgumentType.getString`, so
     * a mismatch here breaks every lookup.
     */
    private static final String ARG_CONFIG = "config";
    private static final String ARG_VALUE  = "value";

    /**
     * Builds the list from the enum values on each request, boolean keys before integer keys, and
     * `SharedSuggestionProvider.suggest` filters it by what is already typed. Suggestions are only
     * hints, so handlers still validate the key.
     */
    private static final SuggestionProvider<CommandSourceStack> ALL_KEYS = (ctx, builder) ->
            SharedSuggestionProvider.suggest(
                    Stream.concat(
                            Stream.of(SwapConfig.BoolOption.values()).map(o -> o.key),
                            Stream.of(SwapConfig.IntOption.values()).map(o -> o.key)),
                    builder);

    /**
     * Offers only boolean keys, so enable and disable don't suggest integer options. A typed
     * integer key still reaches `setBool`, which rejects it.
     */
    private static final SuggestionProvider<CommandSourceStack> BOOL_KEYS = (ctx, builder) ->
            SharedSuggestionProvider.suggest(
                    Stream.of(SwapConfig.BoolOption.values()).map(o -> o.key),
                    builder);

    /**
     * `StringArgumentType.word()` accepts one unquoted word, so keys and values can't contain
     * spaces. The set value stays a raw string and is parsed later by the handler.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The permission check sits on the root literal, so it gates every subcommand below it.
        dispatcher.register(Commands.literal("asf")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("list")
                        .executes(SwapConfigCommand::list))
                .then(Commands.literal("get")
                        .then(Commands.argument(ARG_CONFIG, StringArgumentType.word())
                                .suggests(ALL_KEYS)
                                .executes(SwapConfigCommand::get)))
                .then(Commands.literal("enable")
                        .then(Commands.argument(ARG_CONFIG, StringArgumentType.word())
                                .suggests(BOOL_KEYS)
                                .executes(ctx -> setBool(ctx, true))))
                .then(Commands.literal("disable")
                        .then(Commands.argument(ARG_CONFIG, StringArgumentType.word())
                                .suggests(BOOL_KEYS)
                                .executes(ctx -> setBool(ctx, false))))
                .then(Commands.literal("set")
                        .then(Commands.argument(ARG_CONFIG, StringArgumentType.word())
                                .suggests(ALL_KEYS)
                                .then(Commands.argument(ARG_VALUE, StringArgumentType.word())
                                        .executes(SwapConfigCommand::set)))));
    }

    /** enable/disable <bool> */
    private static int setBool(CommandContext<CommandSourceStack> ctx, boolean state) {
        String configKey = StringArgumentType.getString(ctx, ARG_CONFIG);
        // `byKey` matches case-sensitively and returns null for any key that isn't a boolean
        // option, integer keys included.
        SwapConfig.BoolOption option = SwapConfig.BoolOption.byKey(configKey);
        if (option == null) {
            // The integer lookup only chooses the message. For example, `/asf enable
            // swap_hit_ticks` replies "'swap_hit_ticks' is not a toggle; use /asf set
            // swap_hit_ticks <int>".
            ctx.getSource().sendFailure(Component.literal(
                    SwapConfig.IntOption.byKey(configKey) != null
                            ? "'" + configKey + "' is not a toggle; use /asf set " + configKey + " <int>"
                            : "Unknown config: " + configKey));
            // Returning 0 reports failure with the config left untouched.
            return 0;
        }
        SwapConfig.get().set(option, state);  // persists immediately
        // `option.key` equals the typed key, since `byKey` only matches exact keys.
        ctx.getSource().sendSuccess(() -> Component.literal("Set " + option.key + " = " + state), true);
        return 1;
    }

    /** set <config> <value> — bool keys take true/false, int keys take an integer. */
    private static int set(CommandContext<CommandSourceStack> ctx) {
        String configKey = StringArgumentType.getString(ctx, ARG_CONFIG);
        String raw = StringArgumentType.getString(ctx, ARG_VALUE);

        // A key that matches a boolean option is handled entirely here and never reaches the
        // integer branch.
        SwapConfig.BoolOption boolOption = SwapConfig.BoolOption.byKey(configKey);
        if (boolOption != null) {
            // This explicit check is needed because `Boolean.parseBoolean` turns anything other
            // than "true" into false, so "yes" would otherwise silently disable the toggle.
            if (!raw.equalsIgnoreCase("true") && !raw.equalsIgnoreCase("false")) {
                ctx.getSource().sendFailure(Component.literal(
                        "Expected true or false for " + configKey + ", got: " + raw));
                return 0;
            }
            // After the check, any casing works, e.g. "TRUE" gives true.
            boolean state = Boolean.parseBoolean(raw);
            SwapConfig.get().set(boolOption, state);
            ctx.getSource().sendSuccess(() -> Component.literal("Set " + configKey + " = " + state), true);
            return 1;
        }

        SwapConfig.IntOption intOption = SwapConfig.IntOption.byKey(configKey);
        if (intOption != null) {
            int parsed;
            try {
                // `parseInt` rejects decimals and values beyond int range, e.g. "2.5" or
                // "99999999999", which end in the failure reply.
                parsed = Integer.parseInt(raw);
            } catch (NumberFormatException e) {
                ctx.getSource().sendFailure(Component.literal(
                        "Expected an integer for " + configKey + ", got: " + raw));
                return 0;
            }
            // The clamped value is computed here so the reply can say when clamping happened.
            // `SwapConfig.set` clamps again, which changes nothing for an in-range value.
            int clamped = intOption.clamp(parsed);
            SwapConfig.get().set(intOption, clamped);
            // For example, `/asf set swap_hit_ticks 500` stores 200 and replies "Set
            // swap_hit_ticks = 200 (clamped to 1..200)", while 10 replies "Set swap_hit_ticks =
            // 10".
            ctx.getSource().sendSuccess(() -> Component.literal(
                    clamped != parsed
                            ? "Set " + configKey + " = " + clamped + " (clamped to " + intOption.min + ".." + intOption.max + ")"
                            : "Set " + configKey + " = " + clamped), true);
            return 1;
        }

        // Reached only when the key matches neither option kind.
        ctx.getSource().sendFailure(Component.literal("Unknown config: " + configKey));
        return 0;
    }

    /** get <config> */
    private static int get(CommandContext<CommandSourceStack> ctx) {
        String configKey = StringArgumentType.getString(ctx, ARG_CONFIG);
        SwapConfig.BoolOption boolOption = SwapConfig.BoolOption.byKey(configKey);
        if (boolOption != null) {
            // The value is read before building the message, so the reply shows the setting as it
            // was when the command ran.
            boolean value = SwapConfig.get().value(boolOption);
            // The broadcast flag is false, so only the caller sees the reply.
            ctx.getSource().sendSuccess(() -> Component.literal(configKey + " = " + value), false);
            return 1;
        }
        SwapConfig.IntOption intOption = SwapConfig.IntOption.byKey(configKey);
        if (intOption != null) {
            int value = SwapConfig.get().value(intOption);
            ctx.getSource().sendSuccess(() -> Component.literal(configKey + " = " + value), false);
            return 1;
        }
        ctx.getSource().sendFailure(Component.literal("Unknown config: " + configKey));
        return 0;
    }

    /** list — every toggle and integer with its current value. */
    private static int list(CommandContext<CommandSourceStack> ctx) {
        // Builds the header, then one indented line per option, booleans first. Integer lines also
        // show their range, e.g. "swap_hit_ticks = 5  [1..200]  (Length of the swap-hit window…)".
        StringBuilder sb = new StringBuilder("Attribute Swap Fixes config:");
        for (SwapConfig.BoolOption o : SwapConfig.BoolOption.values()) {
            sb.append("\n  ").append(o.key).append(" = ").append(SwapConfig.get().value(o))
                    .append("  (").append(o.description).append(')');
        }
        for (SwapConfig.IntOption o : SwapConfig.IntOption.values()) {
            sb.append("\n  ").append(o.key).append(" = ").append(SwapConfig.get().value(o))
                    .append("  [").append(o.min).append("..").append(o.max).append("]")
                    .append("  (").append(o.description).append(')');
        }
        // The whole list goes out as one multi-line message to the caller only.
        ctx.getSource().sendSuccess(() -> Component.literal(sb.toString()), false);
        // Listing can't fail, so it always returns 1.
        return 1;
    }
}
