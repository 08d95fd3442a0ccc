%% Stand-in for the broker's delayed-message exchange plugin: application resource file.
{application, rabbitmq_delayed_standin,
 [{description, "Stand-in x-delayed-message exchange type"},
  {vsn, "1.0.0"},
  {modules, [rabbit_exchange_type_delayed_standin, rabbit_delayed_standin]},
  {registered, [rabbit_delayed_standin]},
  {applications, [kernel, stdlib, rabbit_common, rabbit]},
  {mod, {rabbit_delayed_standin, []}},
  {env, []}]}.
