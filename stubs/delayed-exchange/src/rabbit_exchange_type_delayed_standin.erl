%% Stand-in for the broker's delayed-message exchange plugin (no registry here
%% serves it). Exchange type "x-delayed-message": routes like the built-in type
%% named by its "x-delayed-type" argument (direct, topic, fanout, ...), after each
%% message's "x-delay" header in ms (no header or <= 0: at once). Delayed messages
%% are held in memory by rabbit_delayed_standin, so those pending at a broker
%% restart are lost.
-module(rabbit_exchange_type_delayed_standin).
-behaviour(rabbit_exchange_type).

-include_lib("rabbit_common/include/rabbit.hrl").
-include_lib("rabbit_common/include/rabbit_framing.hrl").

-export([description/0, serialise_events/0, route/2, validate/1, validate_binding/2,
         create/2, delete/3, policy_changed/2, add_binding/3, remove_bindings/3,
         assert_args_equivalence/2, info/1, info/2]).

-define(TYPE, <<"x-delayed-message">>).
-define(ARG, <<"x-delayed-type">>).

-rabbit_boot_step({?MODULE,
                   [{description, "exchange type x-delayed-message (stand-in)"},
                    {mfa, {rabbit_registry, register, [exchange, ?TYPE, ?MODULE]}},
                    {requires, rabbit_registry},
                    {enables, kernel_ready}]}).

description() ->
    [{description, <<"Delayed-message exchange (stand-in): routes like x-delayed-type after x-delay ms">>}].

serialise_events() -> false.

route(X, Delivery = #delivery{message = Msg}) ->
    Delay = delay(Msg),
    case Delay > 0 andalso not rabbit_delayed_standin:releasing() of
        true  -> rabbit_delayed_standin:hold(Msg, Delay), [];
        false -> (delegate(X)):route(X, Delivery)
    end.

validate(X = #exchange{arguments = Args}) ->
    case rabbit_misc:table_lookup(Args, ?ARG) of
        {longstr, T} when T =/= ?TYPE -> (delegate(X)):validate(X);
        _ -> rabbit_misc:protocol_error(precondition_failed,
                 "Invalid argument, 'x-delayed-type' must be an existing exchange type", [])
    end.

validate_binding(X, B)        -> (delegate(X)):validate_binding(X, B).
create(Tx, X)                 -> (delegate(X)):create(Tx, X).
delete(Tx, X, Bs)             -> (delegate(X)):delete(Tx, X, Bs).
policy_changed(X1, X2)        -> (delegate(X1)):policy_changed(X1, X2).
add_binding(S, X, B)          -> (delegate(X)):add_binding(S, X, B).
remove_bindings(S, X, Bs)     -> (delegate(X)):remove_bindings(S, X, Bs).

assert_args_equivalence(#exchange{name = Name, arguments = Args}, Required) ->
    rabbit_misc:assert_args_equivalence(Args, Required, Name, [<<"alternate-exchange">>, ?ARG]).

info(_X) -> [].
info(_X, _Items) -> [].

%% Module of the built-in type named by x-delayed-type (check_type raises for unknown names).
delegate(#exchange{arguments = Args}) ->
    {longstr, T} = rabbit_misc:table_lookup(Args, ?ARG),
    {ok, M} = rabbit_registry:lookup_module(exchange, rabbit_exchange:check_type(T)),
    M.

%% x-delay header in ms, 0 when absent or not an integer.
delay(#basic_message{content = C}) ->
    #content{properties = #'P_basic'{headers = H}} = rabbit_binary_parser:ensure_content_decoded(C),
    case H =/= undefined andalso rabbit_misc:table_lookup(H, <<"x-delay">>) of
        {_, V} when is_integer(V) -> V;
        _ -> 0
    end.
