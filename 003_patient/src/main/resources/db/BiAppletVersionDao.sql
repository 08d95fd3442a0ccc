-- published mini-program versions (AppletVersion)
CREATE TABLE IF NOT EXISTS ps_applet_version (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  is_notice INT NULL,
  version VARCHAR(32) NULL,
  update_content VARCHAR(2000) NULL,
  is_force INT NULL,
  PRIMARY KEY (id),
  KEY idx_applet_version (version)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
