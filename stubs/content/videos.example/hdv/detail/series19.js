{
 "desc": "The story of series 19.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/series19.m3u8",
 "category": "Series",
 "area": "Asia",
 "year": "2019",
 "fromSiteName": "Tiger"
}
