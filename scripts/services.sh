#!/usr/bin/env bash
# Makes sure MariaDB (3306), Redis (6379) and RabbitMQ (5672) are up, starting any that is
# down with this machine's start commands, then builds (when missing or older than its
# sources) and enables the stand-in x-delayed-message exchange plugin (stubs/delayed-exchange),
# and makes the outside-server stand-in's TLS files (scripts/standin-tls.sh).
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"

mariadb_up() { mariadb -h127.0.0.1 -P3306 -uroot -e 'SELECT 1'; }
redis_up() { [ "$(redis-cli -h 127.0.0.1 -p 6379 ping)" = PONG ]; }
rabbit_up() { : </dev/tcp/127.0.0.1/5672; }
wait_for() { # name seconds check
  for _ in $(seq "$2"); do "$3" >/dev/null 2>&1 && return 0; sleep 1; done
  echo "services.sh: $1 did not answer within $2 s" >&2; exit 1
}

mariadb_up >/dev/null 2>&1 || start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
redis_up >/dev/null 2>&1 || redis-server --daemonize yes --bind 127.0.0.1 -::1 --port 6379 --save "" --appendonly no --dir /var/lib/redis --logfile /var/log/redis/ci.log
rabbit_up 2>/dev/null || rabbitmq-server -detached || true
wait_for MariaDB 60 mariadb_up
wait_for Redis 30 redis_up
wait_for RabbitMQ 120 rabbit_up

# Delayed-exchange plugin: compiled straight into the broker's plugins dir (outside the repo).
PDIR="$(ls -d /usr/lib/rabbitmq/lib/rabbitmq_server-*/plugins | tail -n1)"
SRC="$ROOT/stubs/delayed-exchange/src"
OUT="$PDIR/rabbitmq_delayed_standin-1.0.0/ebin"
built=
if [ ! -f "$OUT/rabbitmq_delayed_standin.app" ] || [ -n "$(find "$SRC" -newer "$OUT/rabbitmq_delayed_standin.app")" ]; then
  mkdir -p "$OUT"
  erlc -pa "$PDIR"/rabbit_common-*/ebin -pa "$PDIR"/rabbit-*/ebin -o "$OUT" "$SRC"/*.erl
  cp "$SRC/rabbitmq_delayed_standin.app" "$OUT/"
  built=1
fi
plugin_up() {
  rabbitmqctl -q eval '{ok, _} = rabbit_registry:lookup_module(exchange, binary_to_atom(<<"x-delayed-message">>)),
    true = is_pid(whereis(rabbit_delayed_standin)).' >/dev/null 2>&1
}
if ! plugin_up; then
  rabbitmq-plugins -q enable rabbitmq_delayed_standin >/dev/null
  plugin_up || { echo "services.sh: delayed-exchange plugin did not start (see rabbitmq log)" >&2; exit 1; }
elif [ -n "$built" ]; then # running an older build: load the new code
  rabbitmqctl -q eval '[{module, M} = begin code:purge(M), code:load_file(M) end
    || M <- [rabbit_exchange_type_delayed_standin, rabbit_delayed_standin]], ok.' >/dev/null
fi
# 003's tests get a fresh virtual host of their own, so that no message of an earlier run reaches them
rabbitmqctl -q delete_vhost byh_patient_test >/dev/null 2>&1 || true
rabbitmqctl -q add_vhost byh_patient_test >/dev/null
rabbitmqctl -q set_permissions -p byh_patient_test guest '.*' '.*' '.*' >/dev/null
"$ROOT/scripts/standin-tls.sh"
echo "services.sh: MariaDB, Redis, RabbitMQ (with x-delayed-message) are up"
