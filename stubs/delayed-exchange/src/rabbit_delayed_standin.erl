%% Stand-in for the broker's delayed-message exchange plugin: the application
%% process that holds delayed messages in memory (one timer each) and publishes
%% them again through their exchange when due. Nothing is stored on disk:
%% messages pending at a broker restart are lost.
-module(rabbit_delayed_standin).
-behaviour(application).
-behaviour(gen_server).

-include_lib("rabbit_common/include/rabbit.hrl").

-export([start/2, stop/1, hold/2, releasing/0]).
-export([init/1, handle_call/3, handle_cast/2, handle_info/2]).

start(_Type, _Args) -> gen_server:start_link({local, ?MODULE}, ?MODULE, [], []).
stop(_State) -> ok.

hold(Msg, Delay) -> gen_server:cast(?MODULE, {hold, Msg, min(Delay, 16#FFFFFFFF)}).

%% True in this process: a released message routes at once.
releasing() -> self() =:= whereis(?MODULE).

init([]) -> {ok, none}.

handle_call(_Req, _From, S) -> {reply, ok, S}.

handle_cast({hold, Msg, Delay}, S) ->
    erlang:send_after(Delay, self(), {release, Msg}),
    {noreply, S}.

handle_info({release, Msg}, S) ->
    catch rabbit_basic:publish(rabbit_basic:delivery(false, false, Msg, undefined)),
    {noreply, S}.
